/*
 * Entry point through which a component fills a SurveyWebViewFragment's fields.
 */
package com.mirodor.app.ui.survey;

public interface SurveyFragmentInjector {
    void injectSurveyWebViewFragment(SurveyWebViewFragment fragment);
}
