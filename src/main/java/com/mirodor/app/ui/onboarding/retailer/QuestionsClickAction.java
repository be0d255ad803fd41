/*
 * Click handler for the questions TextButton that runs the captured onQuestionsButtonClick.
 * ConstraintLayoutContent remembers one per distinct callback, so the button keeps the same
 * handler object across recompositions.
 */
package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class QuestionsClickAction extends Lambda implements Function0 {
    final Function0<Unit> onQuestionsButtonClick;

    QuestionsClickAction(Function0<Unit> onQuestionsButtonClick) {
        super(0);
        this.onQuestionsButtonClick = onQuestionsButtonClick;
    }

    public final void runAction() {
        this.onQuestionsButtonClick.invoke();
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }
}
