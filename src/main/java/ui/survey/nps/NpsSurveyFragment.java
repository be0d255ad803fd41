/*
 * Concrete fragment that newInstance creates; all behaviour comes from BaseNpsSurveyFragment.
 */
package ui.survey.nps;

public class NpsSurveyFragment extends BaseNpsSurveyFragment {
}
