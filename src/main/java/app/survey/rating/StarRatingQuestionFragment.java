/*
 * Concrete rating fragment with no additions; newInstance creates this class.
 */
package app.survey.rating;

public class StarRatingQuestionFragment extends AbstractRatingQuestionFragment {
}
