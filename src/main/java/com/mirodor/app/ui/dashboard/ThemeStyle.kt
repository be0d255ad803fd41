/*
 * Models each adjustable theme entry as two fixed string resources, a title and a description,
 * plus a colour resource that can be changed after creation. Each subclass hard-codes its own
 * title and description and forwards its constructor colour to the base, so a caller picks a
 * subclass and supplies only the starting colour. Entries in one group, such as the five primary
 * options, share a title and differ only in description. Because the class is sealed, a `when`
 * over a ThemeStyle can cover every subclass without an else branch.
 */
package com.mirodor.app.ui.dashboard

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.mirodor.app.R

/**
 * The title and description stay fixed for the object's life, but selected is a var, so a picker
 * can overwrite the chosen colour in place. Subclasses keep their own initialSelected, which goes
 * on holding the constructor value after selected has changed.
 */
sealed class ThemeStyle(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @ColorRes var selected: Int
) {
    /**
     * Takes only the starting colour; the title and description resources are fixed by the
     * subclass.
     */
    class FontOnButton(private val initialSelected: Int) :
        ThemeStyle(R.string.font_on_button_title, R.string.font_on_button_text, initialSelected)

    class PrimaryColor(private val initialSelected: Int) :
        ThemeStyle(
            R.string.primary_color_title,
            R.string.primary_color_text,
            initialSelected
        )

    /**
     * Carries a second colour in the public secondary field, which the base class does not hold.
     * Only initialSelected is passed up as selected.
     */
    class SurfaceColor(private val initialSelected: Int, val secondary: Int) : ThemeStyle(
        R.string.surface_color_title,
        R.string.surface_color_text,
        initialSelected
    )

    /**
     * The five PrimaryOption classes share one title and differ only in their description
     * resource, so callers tell them apart by type or by descriptionRes.
     */
    class PrimaryOption1(private val initialSelected: Int) :
        ThemeStyle(R.string.primary_option_title, R.string.primary_option_1, initialSelected)

    class PrimaryOption2(private val initialSelected: Int) :
        ThemeStyle(R.string.primary_option_title, R.string.primary_option_2, initialSelected)

    class PrimaryOption3(private val initialSelected: Int) :
        ThemeStyle(R.string.primary_option_title, R.string.primary_option_3, initialSelected)

    class PrimaryOption4(private val initialSelected: Int) :
        ThemeStyle(R.string.primary_option_title, R.string.primary_option_4, initialSelected)

    class PrimaryOption5(private val initialSelected: Int) :
        ThemeStyle(R.string.primary_option_title, R.string.primary_option_5, initialSelected)

    /**
     * Unlike the numbered SecondaryOption classes, this one takes its description resource from
     * the caller, so one class can stand in for any secondary description.
     */
    class SecondaryOption(private val initialSelected: Int, @StringRes description: Int) :
        ThemeStyle(R.string.secondary_option_title, description, initialSelected)

    /**
     * The numbered secondary options share the secondary title and each fix one description
     * resource.
     */
    class SecondaryOption1(private val initialSelected: Int) :
        ThemeStyle(R.string.secondary_option_title, R.string.secondary_option_1, initialSelected)

    class SecondaryOption2(private val initialSelected: Int) :
        ThemeStyle(R.string.secondary_option_title, R.string.secondary_option_2, initialSelected)

    class SecondaryOption3(private val initialSelected: Int) :
        ThemeStyle(R.string.secondary_option_title, R.string.secondary_option_3, initialSelected)

    class SecondaryOption4(private val initialSelected: Int) :
        ThemeStyle(R.string.secondary_option_title, R.string.secondary_option_4, initialSelected)

    class SecondaryOption5(private val initialSelected: Int) :
        ThemeStyle(R.string.secondary_option_title, R.string.secondary_option_5, initialSelected)

    class SecondaryOption6(private val initialSelected: Int) :
        ThemeStyle(R.string.secondary_option_title, R.string.secondary_option_6, initialSelected)

    class SecondaryOption7(private val initialSelected: Int) :
        ThemeStyle(R.string.secondary_option_title, R.string.secondary_option_7, initialSelected)

    class SecondaryOption8(private val initialSelected: Int) :
        ThemeStyle(R.string.secondary_option_title, R.string.secondary_option_8, initialSelected)

    class SecondaryOption9(private val initialSelected: Int) :
        ThemeStyle(R.string.secondary_option_title, R.string.secondary_option_9, initialSelected)

    /**
     * The error, warning and info options each have their own title and text resources, not a
     * shared group title.
     */
    class ErrorOption(private val initialSelected: Int) :
        ThemeStyle(R.string.error_option_title, R.string.error_option_text, initialSelected)

    class WarningOption(private val initialSelected: Int) :
        ThemeStyle(
            R.string.warning_option_title,
            R.string.warning_option_text,
            initialSelected
        )

    class InfoOption(private val initialSelected: Int) :
        ThemeStyle(R.string.info_option_title, R.string.info_option_text, initialSelected)

    /**
     * The five success options share one title and differ only in their numbered description
     * resource.
     */
    class SuccessOption1(private val initialSelected: Int) :
        ThemeStyle(
            R.string.success_option_title,
            R.string.success_option_1,
            initialSelected
        )

    class SuccessOption2(private val initialSelected: Int) :
        ThemeStyle(
            R.string.success_option_title,
            R.string.success_option_2,
            initialSelected
        )

    class SuccessOption3(private val initialSelected: Int) :
        ThemeStyle(
            R.string.success_option_title,
            R.string.success_option_3,
            initialSelected
        )

    class SuccessOption4(private val initialSelected: Int) :
        ThemeStyle(
            R.string.success_option_title,
            R.string.success_option_4,
            initialSelected
        )

    class SuccessOption5(private val initialSelected: Int) :
        ThemeStyle(
            R.string.success_option_title,
            R.string.success_option_5,
            initialSelected
        )

    /**
     * Besides the starting colour, it exposes a separate warning value that is not passed to the
     * base class.
     */
    class Background(private val initialSelected: Int, val warning: Int) :
        ThemeStyle(R.string.background_title, R.string.background_text, initialSelected)

    /**
     * TextSubtitle and TextBody share the text title, while the two TextSpace classes share their
     * own title.
     */
    class TextSubtitle(private val initialSelected: Int) :
        ThemeStyle(R.string.text_title, R.string.text_subtitle, initialSelected)

    class TextBody(private val initialSelected: Int) :
        ThemeStyle(R.string.text_title, R.string.text_text, initialSelected)

    /**
     * Footnote and body variants of the text-space entry, which differ only in description.
     */
    class TextSpaceFootnote(private val initialSelected: Int) :
        ThemeStyle(R.string.text_space_title, R.string.text_space_footnote, initialSelected)

    class TextSpaceBody(private val initialSelected: Int) :
        ThemeStyle(R.string.text_space_title, R.string.text_space_text, initialSelected)

    /**
     * A status banner: its background colour and text. Shown on a tracker's card while the tracker
     * is with the user.
     */
    class Banner(@ColorRes val colorRes: Int, @StringRes val textRes: Int) :
        ThemeStyle(textRes, textRes, colorRes)
}
