package setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mirodor.app.R

/**
 * One step of a set-up flow: an image, an optional heading, a title, a description and two
 * buttons. A subclass names the texts and the image; a resource id of 0 hides its view. The
 * description shows getMessage() and may be set later through getDescriptionView().
 */
abstract class SetupFragment : Fragment() {

    private var descriptionView: TextView? = null

    abstract fun onPrimaryButtonClick()

    abstract fun onSecondaryButtonClick()

    abstract fun getImageRes(): Int

    abstract fun getTitleRes(): Int

    abstract fun getMessage(): String?

    abstract fun getHeadingRes(): Int

    abstract fun getPrimaryButtonRes(): Int

    abstract fun getSecondaryButtonRes(): Int

    /** The description's view; valid between onCreateView and onDestroyView. */
    fun getDescriptionView(): TextView =
        checkNotNull(descriptionView) { "The set-up step's view is not created" }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.setup_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = view.findViewById<ImageView>(R.id.setup_image)
        if (getImageRes() != 0) image.setImageResource(getImageRes()) else image.visibility = View.GONE
        showText(view.findViewById(R.id.setup_heading), getHeadingRes())
        showText(view.findViewById(R.id.setup_title), getTitleRes())
        descriptionView = view.findViewById<TextView>(R.id.setup_description).also {
            it.text = getMessage().orEmpty()
        }
        view.findViewById<Button>(R.id.setup_primary_button).also {
            showText(it, getPrimaryButtonRes())
            it.setOnClickListener { onPrimaryButtonClick() }
        }
        view.findViewById<Button>(R.id.setup_secondary_button).also {
            showText(it, getSecondaryButtonRes())
            it.setOnClickListener { onSecondaryButtonClick() }
        }
    }

    override fun onDestroyView() {
        descriptionView = null
        super.onDestroyView()
    }

    private fun showText(view: TextView, textRes: Int) {
        if (textRes != 0) {
            view.setText(textRes)
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
