/*
 * Renders Firebase In-App Messaging campaigns itself and is registered as activity lifecycle
 * callbacks. Each resume registers a display component bound to that activity. When Firebase
 * triggers a message, it caches the message and its callbacks and inflates a MODAL or CARD layout
 * into the activity's content view; when there is an image, the reveal and the impression timer
 * wait for a Glide listener. Button taps run the action and report a click or dismissal to
 * Firebase; once that task completes, the view is removed and the cache cleared. A non-null
 * inAppMessage blocks new triggers, and pausing removes the view but keeps the message, so the
 * next resume draws it again.
 */
package com.mirodor.app.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.ImageData
import com.google.firebase.inappmessaging.model.ImageOnlyMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.MessageType.BANNER
import com.google.firebase.inappmessaging.model.MessageType.CARD
import com.google.firebase.inappmessaging.model.MessageType.IMAGE_ONLY
import com.google.firebase.inappmessaging.model.MessageType.MODAL
import com.google.firebase.inappmessaging.model.ModalMessage
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.handlers.SurveyHandler
import com.mirodor.app.ui.survey.SurveyModel
import com.mirodor.customviews.ResizableImageView
import com.mirodor.util.SnackbarUtils
import app.repository.UserAccountRepository
import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The injected scope runs the impression timer, the repository supplies the user id for URL
 * placeholders, and the survey handler stores and dismisses survey state.
 */
class InAppMessageDisplayImpl(
    private val userAccountRepository: UserAccountRepository,
    private val surveyHandler: SurveyHandler,
    private val analyticsHandler: AnalyticsHandler,
    private val scope: CoroutineScope) : Application.ActivityLifecycleCallbacks {

    /**
     * Firebase singleton used to register or clear the display component and to check whether
     * messages are suppressed.
     */
    private val displayController: FirebaseInAppMessaging = FirebaseInAppMessaging.getInstance()
    /**
     * Set together with inAppMessage when a trigger is accepted and cleared together on dismissal;
     * impression, click and dismissal are all reported through it.
     */
    private var callbacks: FirebaseInAppMessagingDisplayCallbacks? = null
    /**
     * The single cached message: while it is non-null, onInAppMessageTriggered skips new triggers,
     * and bindToActivity redraws it on resume.
     */
    private var inAppMessage: InAppMessage? = null
    /**
     * Root of the attached message layout, set as soon as the layout is added even if it is still
     * invisible; while it is non-null, displayMessage draws nothing.
     */
    private var currentView: View? = null
    /**
     * localClassName of the activity the display component was registered for, null after
     * unbinding; it is compared by substring containment.
     */
    private var boundActivityName: String? = null

    private var impressionTimerJob: Job? = null
    /**
     * 5000 ms, so the Firebase impression is reported only after five seconds on screen.
     */
    private val impressionDelayMs: Long = 5000
    /**
     * Converts dp to pixels from the system display metrics; at density 2.0 the modal's 4dp corner
     * radius becomes 8px.
     */
    private val density = Resources.getSystem().displayMetrics.density


    /**
     * Unbinding removes the view but leaves inAppMessage cached, so onActivityResumed can show the
     * same message again.
     */
    override fun onActivityPaused(activity: Activity) {
        Timber.d("Pausing activity: %s", activity.javaClass.name)
        unbindFromActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("Resumed activity: %s", activity.javaClass.name)
        bindToActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // DO NOTHING
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("Destroyed activity: %s", activity.javaClass.name)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // DO NOTHING
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.d("Stopped activity: %s", activity.javaClass.name)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // DO NOTHING
    }

    private fun unbindFromActivity(activity: Activity) {
        // Acts only when the paused activity's localClassName occurs in the bound name, so pauses
        // of other activities leave the registration alone.
        if (boundActivityName != null && boundActivityName!!.contains(activity.localClassName)) {
            Timber.i("Unbinding from activity: " + activity.localClassName)
            // Firebase then has no component to deliver to. The view is removed without
            // SnackbarUtils.remove, and clearing the name lets the next resume register again.
            displayController.clearDisplayListener()
            removeInAppView(activity, false)
            boundActivityName = null
        }
    }

    private fun displayMessage(activity: Activity) {
        // Draws only when a message is cached, messages are not suppressed and nothing is already
        // attached. The promo_inapp_impression event is logged on each draw, including the redraw
        // after a resume, unlike the Firebase impression, which waits for the timer.
        if (inAppMessage != null && !displayController.areMessagesSuppressed() && currentView == null) {

            analyticsHandler.logEventWithParams(AnalyticsEvent.promo_inapp_impression,
                object: HashMap<String, Any>() {
                    init {
                        put("campaign_id",inAppMessage?.campaignMetadata?.campaignId?: "")
                    }
                })
            Timber.d("Displaying In App Message: %s",
                    inAppMessage?.campaignMetadata?.campaignId)
            checkIfSurvey()
            val messageType = inAppMessage?.messageType
            // A null type draws nothing and leaves the message cached.
            if (messageType != null) {
                when (messageType) {
                    MODAL -> showModalMessage(activity)
                    CARD -> showCardMessage(activity)
                    else -> {
                        // Only MODAL and CARD messages are supported
                        inAppMessage = null
                        // Dropped types such as BANNER and IMAGE_ONLY report nothing through
                        // callbacks, and clearing the cache lets the next trigger be accepted.
                        callbacks = null
                        Timber.i("Not supported display type for: " + messageType.name)
                    }
                }
            }
        } else {
            Timber.d("In app message is:  " + (if (inAppMessage != null) inAppMessage!!.toString() else "null") + ", " +
                    "Messages are suppressed: " + displayController.areMessagesSuppressed() + ", " +
                    "currently Showing view: " + currentView)
            Timber.i("No active message found to render")
        }
    }

    private fun removeInAppView(activity: Activity, defer: Boolean) {
        // defer is true on the dismissal paths, which call SnackbarUtils.remove before detaching;
        // pausing passes false.
        if (currentView != null) {
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
            if (defer) {
                SnackbarUtils.remove(currentView!!)
            }
            contentView.removeView(currentView)
            currentView = null
        }
        // This cancel runs even when no view is attached. After a pause the message and callbacks
        // remain, so this cancel is what stops an impression being reported for a view that is
        // gone.
        impressionTimerJob?.cancel()
    }

    private fun dismissMessage(activity: Activity, action: Action?) {
        Timber.d("Dismissing in app message")
        // With an action, the click is reported through messageClicked and cleanup waits for its
        // task; the early return keeps a dismissal from also being reported.
        if (action != null) {
            val task = callbacks?.messageClicked(action)?.addOnCompleteListener{ onActionDismissComplete(activity)}
            if (task != null) {
                return
            }
        }
        // Without an action, or when callbacks is null so no task exists, a CLICK dismissal is
        // reported and onClickDismissComplete runs on completion. With null callbacks neither
        // listener is added, and the view stays attached.
        callbacks?.messageDismissed(InAppMessagingDismissType.CLICK)?.addOnCompleteListener{ onClickDismissComplete(activity)}
    }

    private fun bindToActivity(activity: Activity) {
        // The component is registered again only for a different activity, so its lambda captures
        // the activity now resumed. A cached message is then drawn in that activity, which is how
        // a message survives a pause and resume.
        if (boundActivityName == null || !boundActivityName!!.contains(activity.localClassName)) {
            Timber.d("Binding to activity: " + activity.localClassName)
            displayController.setMessageDisplayComponent{ iam: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks ->
                onInAppMessageTriggered(activity, iam, callbacks)
            }
            boundActivityName = activity.localClassName
        }
        if (inAppMessage != null) {
            displayMessage(activity)
        }
    }

    /**
     * Looks for the first action whose URL starts with survicate. Example: campaign c1 with that
     * URL, while the saved model has a different surveyLink, saves SurveyModel(c1, url, now,
     * false). If the saved link already equals the URL, or the campaign id is null or empty,
     * nothing is written and the saved timestamp stays.
     */
    private fun checkIfSurvey() {
        Timber.d("Checking if survey")
        inAppMessage?.let {
            getMessageActions(it)
                .firstOrNull{ action -> action.actionUrl != null && action.actionUrl!!.startsWith("survicate")}
                ?.let { action ->
                    val campaignId: String? = it.campaignMetadata?.campaignId
                    val savedModel: SurveyModel? = surveyHandler.getSurveyModel()
                    // Save a new survey model unless the saved one already points to this survey
                    if (!campaignId.isNullOrEmpty() && savedModel?.surveyLink != action.actionUrl){
                        val surveyModel = SurveyModel(campaignId, action.actionUrl, System.currentTimeMillis(), false)
                        surveyHandler.setSurveyModel(surveyModel)
                    }
                }
        }
    }

    /**
     * Action order matters: callers take index 0 for the primary button and index 1 for the card's
     * secondary one. A CARD always yields its primaryAction first; MODAL, BANNER and IMAGE_ONLY
     * yield zero or one action; any other type yields one empty Action. The casts follow
     * messageType.
     */
    private fun getMessageActions(message: InAppMessage): List<Action> {
        val actions: MutableList<Action> = ArrayList()
        when (message.messageType) {
            MODAL -> {
                val modal = message as ModalMessage
                if (modal.action != null) {
                    actions.add(modal.action!!)
                }
            }
            CARD -> {
                val card = message as CardMessage
                actions.add(card.primaryAction)
                if (card.secondaryAction != null) {
                    actions.add(card.secondaryAction!!)
                }
            }
            BANNER -> {
                val banner = message as BannerMessage
                if (banner.action != null) {
                    actions.add(banner.action!!)
                }
            }
            IMAGE_ONLY -> {
                val image = message as ImageOnlyMessage
                if (image.action != null) {
                    actions.add(image.action!!)
                }
            }
            else -> actions.add(Action.builder().build())
        }
        return actions
    }

    /**
     * Only CARD messages have per-orientation images. Portrait prefers portraitImageData and
     * landscape prefers landscapeImageData, each falling back to the other when it has no URL; for
     * example, portrait with an empty portrait URL returns landscapeData. The fallback itself is
     * not checked, so the result can be null, and the caller then shows the message without an
     * image.
     */
    private fun getImageData(message: InAppMessage, activity: Activity): ImageData? {
        if (message.messageType == CARD) {
            val cardMessage = message as CardMessage
            val portraitData = cardMessage.portraitImageData
            val landscapeData = cardMessage.landscapeImageData
            val app = activity.application
            return if (getOrientation(app) == Configuration.ORIENTATION_PORTRAIT) {
                if (!hasImageUrl(portraitData)) landscapeData else portraitData
            } else {
                // fall back to portrait image if we have no landscape image
                if (!hasImageUrl(landscapeData)) portraitData else landscapeData
            }
        }
        return message.imageData
    }

    private fun getOrientation(application: Application): Int {
        return application.resources.configuration.orientation
    }

    /**
     * A null URL does nothing. A survicate URL navigates to the survey destination through
     * nav_host_fragment, which the activity needs to have. Other URLs get APP_USER_ID and
     * APP_CAMPAIGN_ID replaced, by empty strings when absent, and open with ACTION_VIEW; for
     * example, a=APP_USER_ID with user id 42 becomes a=42.
     */
    private fun handleAction(action: Action, activity: Activity) {
        action.actionUrl?.run {
            if (this.startsWith(KEY_SURVICATE_PREFIX)) {
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
                        R.id.action_global_survey)
            } else {
                val user: User? = userAccountRepository.getUser()
                var urlWithUserId = this.replace("APP_USER_ID", user?.userId?: "")
                urlWithUserId = urlWithUserId.replace("APP_CAMPAIGN_ID", inAppMessage?.campaignMetadata?.campaignId?: "")
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(urlWithUserId)
                activity.startActivity(i)
            }
        }
    }

    private fun showModalMessage(activity: Activity) {
        val inflater = LayoutInflater.from(
                activity)
        // Inflated without a parent and added to android.R.id.content later, so it overlays the
        // whole activity.
        val layout: View = inflater.inflate(R.layout.view_in_app_message_modal, null, true)
        layout.setOnTouchListener{ view: View?, motionEvent: MotionEvent ->
            consumeModalTouchEvent(view, motionEvent)
        }
        val title = layout.findViewById<TextView>(R.id.title)
        val body = layout.findViewById<TextView>(R.id.body)
        val image = layout.findViewById<ResizableImageView>(R.id.image)
        val dismiss = layout.findViewById<TextView>(R.id.dismiss_button)
        val primaryButton = layout.findViewById<Button>(R.id.button1)

        val cardView: CardView = layout.findViewById(R.id.card_view)
        val radius = 4f * density
        val elevation = 2f * density
        cardView.radius = radius
        cardView.elevation = elevation

        dismiss.setOnClickListener{ handleModalDismissClick(activity, it) }
        val modal = inAppMessage as ModalMessage
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // hex color from the campaign must be well formed.
        cardView.setCardBackgroundColor(Color.parseColor(modal.backgroundHexColor))
        // A title of exactly _hide is hidden like a blank one. A missing body only turns
        // invisible, so its space is kept, while the hidden title collapses.
        if (!(inAppMessage as ModalMessage).title?.text.isNullOrBlank()
                && (inAppMessage as ModalMessage).title?.text != "_hide") {
            title.text = (inAppMessage as ModalMessage).title?.text
            SnackbarUtils.show(title)

        } else {
            SnackbarUtils.gone(title)
        }
        if ((inAppMessage as ModalMessage).body?.text != null) {
            body.text = (inAppMessage as ModalMessage).body!!.text
        } else {
            SnackbarUtils.invisible(body)
        }
        val actions: List<Action> = getMessageActions(inAppMessage!!)
        // We only care about the primary button
        if (actions.isNotEmpty()) {
            // A modal yields at most one action: with no action the button collapses, and an
            // action without a button only hides it.
            val button = actions[0].button
            if (button != null) {
                primaryButton.text = button.text.text
                primaryButton.setTextColor(Color.parseColor(button.text.hexColor))
                primaryButton.setBackgroundColor(Color.parseColor(button.buttonHexColor))

                primaryButton.apply{
                    // The rounded drawable replaces the background and is tinted by multiplying
                    // with the button color.
                    val drawable = activity.getDrawable(R.drawable.rounded_button_background)
                    background = drawable
                    background.setColorFilter(Color.parseColor(button.buttonHexColor), PorterDuff.Mode.MULTIPLY)
                }

                // 10dp horizontal and 5dp vertical padding; at density 3.0 that is 30px and 15px.
                val dpPadding = 10f * density
                val dpPadding2 = 5f * density
                primaryButton.setPadding(dpPadding.toInt(), dpPadding2.toInt(), dpPadding.toInt(), dpPadding2.toInt())
                // The listener gets the same actions list, so the tap runs actions[0] as
                // displayed.
                primaryButton.setOnClickListener{ handleModalActionClick(it, actions, activity) }
            } else {
                SnackbarUtils.invisible(primaryButton)
            }
        } else {
            SnackbarUtils.gone(primaryButton)
        }
        val imgData = getImageData(inAppMessage!!, activity)
        // if we have no image data, show the view immediately. If we have data,
        // the image load listener will show it
        var imageLoadDeferred = false
        if (imgData != null) {
            imageLoadDeferred = true
            // ModalImageLoadListener reveals the layout and starts the impression timer once the
            // image arrives. The layout is attached invisible and currentView is set at once, so
            // no other message is drawn and removeInAppView can still detach it. If the load
            // fails, the layout stays attached and invisible.
            Glide.with(activity).load(imgData.imageUrl).listener(ModalImageLoadListener(cardView, this@InAppMessageDisplayImpl, layout, activity)).dontTransform().into(image)

            // Don't mark it as visible yet, only after Glide loads the image
            SnackbarUtils.invisible(layout)
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
            contentView?.addView(layout)
            currentView = layout
        }
        if (!imageLoadDeferred) {
            SnackbarUtils.invisible(image)
            // Without an image, the reveal is posted and the impression timer starts at once.
            cardView.post{ animateModalIn(layout, cardView, activity) }
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
            contentView?.addView(layout)
            currentView = layout
            startImpressionTimer()
        }
    }

    private fun showCardMessage(activity: Activity) {

        // The container layout carries the message background color
        val inflater = LayoutInflater.from(
                activity)
        // Full-screen variant of the modal flow: the background color goes on the container, and a
        // second action gets its own button.
        val layout: View = inflater.inflate(R.layout.view_in_app_message_full_screen, null, true)
        layout.setOnTouchListener{ view: View?, motionEvent: MotionEvent ->
            consumeTouchEvent(view, motionEvent)
        }
        val title = layout.findViewById<TextView>(R.id.title)
        val body = layout.findViewById<TextView>(R.id.body)
        val image = layout.findViewById<ResizableImageView>(R.id.image)
        val dismiss = layout.findViewById<TextView>(R.id.dismiss_button)
        val primaryButton = layout.findViewById<Button>(R.id.button1)
        val secondaryButton = layout.findViewById<TextView>(R.id.button2)
        val container = layout.findViewById<ConstraintLayout>(R.id.container)
        dismiss.setOnClickListener{ handleCardDismissClick(activity, it) }


        val card = inAppMessage as CardMessage
        container.setBackgroundColor(Color.parseColor(card.backgroundHexColor))
        if (!(inAppMessage as CardMessage).title?.text.isNullOrBlank()
                && (inAppMessage as CardMessage).title?.text != "_hide") {
            title.text = (inAppMessage as CardMessage).title?.text
            SnackbarUtils.show(title)
        } else {
            SnackbarUtils.gone(title)
        }
        if ((inAppMessage as CardMessage).body?.text != null) {
            body.text = (inAppMessage as CardMessage).body!!.text
        } else {
            SnackbarUtils.invisible(body)
        }
        val actions: List<Action> = getMessageActions(inAppMessage!!)
        if (actions.isNotEmpty()) {

            val button = actions[0].button
            if (button != null) {
                primaryButton.text = button.text.text
                primaryButton.setTextColor(Color.parseColor(button.text.hexColor))
                val dpPadding = 10f * density
                val dpPadding2 = 5f * density
                primaryButton.setPadding(dpPadding.toInt(), dpPadding2.toInt(), dpPadding.toInt(), dpPadding2.toInt())
                primaryButton.apply{
                    val drawable = activity.getDrawable(R.drawable.rounded_button_background)
                    background = drawable
                    background.setColorFilter(Color.parseColor(button.buttonHexColor), PorterDuff.Mode.MULTIPLY)
                }
                primaryButton.setOnClickListener{ handleCardActionClick(it, actions, activity) }
            } else {
                SnackbarUtils.invisible(primaryButton)
            }
            // Two actions mean the card has a secondaryAction. With only one, the secondary button
            // keeps its inflated state and gets no click listener.
            if (actions.size > 1) {
                val buttonsecondary = actions[1].button
                if (buttonsecondary != null) {
                    secondaryButton.text = buttonsecondary.text.text
                    // The secondary button gets only text color and padding, with no rounded
                    // tinted background.
                    secondaryButton.setTextColor(Color.parseColor(buttonsecondary.text.hexColor))
                    val dpPadding = 10f * density
                    val dpPadding2 = 5f * density
                    secondaryButton.setPadding(dpPadding.toInt(), dpPadding2.toInt(), dpPadding.toInt(), dpPadding2.toInt())
                    secondaryButton.setOnClickListener{ handleCardSecondaryActionClick(it, actions, activity) }
                } else {
                    SnackbarUtils.invisible(secondaryButton)
                }
            }
        } else {
            SnackbarUtils.gone(primaryButton)
            SnackbarUtils.gone(secondaryButton)
        }
        val imgData = getImageData(inAppMessage!!, activity)
        // if we have no image data, show the view immediately. If we have data,
        // the image load listener will show it
        var imageLoadDeferred = false
        if (imgData != null) {
            imageLoadDeferred = true
            // CardImageLoadListener posts the reveal on the container and starts the impression
            // timer after the image loads.
            Glide.with(activity).load(imgData.imageUrl).listener(CardImageLoadListener(container, this@InAppMessageDisplayImpl, layout, activity)).dontTransform().into(image)

            // Don't mark it as visible yet, only after Glide loads the image
            SnackbarUtils.invisible(layout)
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
            contentView?.addView(layout)
            currentView = layout
        }
        if (!imageLoadDeferred) {
            SnackbarUtils.invisible(image)
            container.post{ animateCardIn(layout, activity) }
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
            contentView?.addView(layout)
            currentView = layout
            startImpressionTimer()
        }
    }

    // Reports the impression once the message has stayed on screen for impressionDelayMs
    internal fun startImpressionTimer(){
        // Cancelling first keeps one timer at a time, and a redraw after a resume restarts the
        // full 5000 ms. The method is internal so the image load listeners can start it once the
        // image shows.
        impressionTimerJob?.cancel()
        impressionTimerJob = scope.launch {
            delay(impressionDelayMs)
            Timber.d("Impression sent")
            // Cancellation during the delay ends the coroutine before this point, and the null
            // checks also skip the report if the message was cleared meanwhile. Example: a
            // dismissal after 3 s cancels the job, so impressionDetected is never called.
            if (inAppMessage != null && callbacks != null){
                Timber.d("Impression timer onFinish for: %s", inAppMessage?.campaignMetadata?.campaignId)
                callbacks?.impressionDetected()
            }
        }
    }

    private fun onInAppMessageTriggered(activity: Activity, iam: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        // A trigger is accepted only when no message is cached and messages are not suppressed;
        // the delivered event is logged before caching. A rejected trigger is only logged, and its
        // callbacks are not used.
        if (inAppMessage == null && !displayController.areMessagesSuppressed()) {
            // cache the message if it's valid
            analyticsHandler.logEventWithParams(AnalyticsEvent.promo_inapp_delivered,
                object: HashMap<String, Any>() {
                    init {
                        put("campaign_id",iam.campaignMetadata?.campaignId?: "")
                    }
                })
            inAppMessage = iam
            this.callbacks = callbacks
            displayMessage(activity)
        } else {
            Timber.i("Active FIAM exists. Skipping trigger")
        }
    }

    /**
     * The analytics event reads the campaign id from inAppMessage, which the completion handlers
     * set to null; if one of them already ran, the id is logged as an empty string.
     */
    private fun handleCardDismissClick(activity: Activity, view: View) {
        dismissMessage(activity, null)
        analyticsHandler.logEventWithParams(AnalyticsEvent.promo_inapp_dismiss,
            object: HashMap<String, Any>() {
                init {
                    put("campaign_id",inAppMessage?.campaignMetadata?.campaignId?: "")
                }
            })
    }

    private fun handleCardActionClick(view: View, actions: List<Action>, activity: Activity) {
        Timber.d("Action button clicked!")
        // handleAction runs before dismissMessage so that the campaign id placeholder is filled
        // while the message is still cached.
        handleAction(actions[0], activity)
        dismissMessage(activity, actions[0])
        analyticsHandler.logEventWithParams(AnalyticsEvent.promo_inapp_cta_1,
                object: HashMap<String, Any>() {
                    init {
                        put("campaign_id",inAppMessage?.campaignMetadata?.campaignId?: "")
                    }
                })
    }

    private fun handleCardSecondaryActionClick(view: View, actions: List<Action>, activity: Activity) {
        Timber.d("Action button clicked!")
        // Same as the primary handler but with actions[1], which exists only when the card has a
        // secondary action, and with the cta_2 event.
        handleAction(actions[1], activity)
        dismissMessage(activity, actions[1])
        analyticsHandler.logEventWithParams(AnalyticsEvent.promo_inapp_cta_2,
            object: HashMap<String, Any>() {
                init {
                    put("campaign_id",inAppMessage?.campaignMetadata?.campaignId?: "")
                }
            })
    }

    /**
     * Modal counterpart of handleCardDismissClick, with the same campaign id timing.
     */
    private fun handleModalDismissClick(activity: Activity, view: View) {
        dismissMessage(activity, null)
        analyticsHandler.logEventWithParams(AnalyticsEvent.promo_inapp_dismiss,
            object: HashMap<String, Any>() {
                init {
                    put("campaign_id",inAppMessage?.campaignMetadata?.campaignId?: "")
                }
            })
    }

    /**
     * Same order as handleCardActionClick: run the action, report the click, then log cta_1.
     */
    private fun handleModalActionClick(view: View, actions: List<Action>, activity: Activity) {
        Timber.d("Action button clicked!")
        handleAction(actions[0], activity)
        dismissMessage(activity, actions[0])
        analyticsHandler.logEventWithParams(AnalyticsEvent.promo_inapp_cta_1,
            object: HashMap<String, Any>() {
                init {
                    put("campaign_id",inAppMessage?.campaignMetadata?.campaignId?: "")
                }
            })
    }

    /**
     * Runs after messageClicked completes: it detaches the view, cancels the timer and clears the
     * cache so the next trigger is accepted, leaving survey state as is.
     */
    private fun onActionDismissComplete(activity: Activity) {
        removeInAppView(activity, true)
        inAppMessage = null
        callbacks = null
    }

    /**
     * After a dismissal, this also tells the survey handler to dismiss before clearing the cache.
     */
    private fun onClickDismissComplete(activity: Activity) {
        removeInAppView(activity, true)
        surveyHandler.dismiss()
        inAppMessage = null
        callbacks = null
    }


    companion object {
        /**
         * Prefix matched in handleAction; checkIfSurvey uses the same literal.
         */
        private const val KEY_SURVICATE_PREFIX = "survicate"

        private fun hasImageUrl(imageData: ImageData?): Boolean {
            // False for null data or for a null or empty URL.
            return imageData != null && !TextUtils.isEmpty(imageData.imageUrl)
        }

        /**
         * The message views consume all touches so that the underlying view (behind the modal)
         * does not get touch events.
         */
        private fun consumeTouchEvent(view: View?, motionEvent: MotionEvent): Boolean {
            return true
        }

        private fun consumeModalTouchEvent(view: View?, motionEvent: MotionEvent): Boolean {
            return true
        }

        /**
         * Reveals and animates the whole full-screen layout.
         */
        private fun animateCardIn(cardView: View, activity: Activity) {
            SnackbarUtils.show(cardView)
            val charAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.scale_in)
            cardView.startAnimation(charAnimation)
        }

        /**
         * Reveals the outer layout, forces the CardView visible, then animates only the card, so
         * the surrounding layout does not scale.
         */
        private fun animateModalIn(cardView: View, modalView: CardView, activity: Activity) {
            SnackbarUtils.reveal(cardView)
            modalView.visibility = View.VISIBLE
            val charAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.scale_in)
            modalView.startAnimation(charAnimation)
        }
    }
}
