/*
 * Supplies the title, message, icon and button labels of an intro screen to the CommonFragment
 * base class, which builds the screen from these resource IDs. Only the secondary button does
 * anything: it opens the map screen through the generated directions. The primary button has no
 * label (resource 0) and no action.
 */
package com.mirodor.app.ui.galrivik;

import androidx.navigation.fragment.FragmentKt;

import com.mirodor.app.R;

import app.settings.NavExtensionsKt;
import app.ui.base.CommonFragment;
import androidx.navigation.NavDirections;

public final class GalriVikIntroFragment extends CommonFragment {

    @Override
    protected void onPrimaryAction() {
    }

    @Override
    protected void onSecondaryAction() {
        NavDirections actionGalriVikIntroFragmentToGalriVikMapFragment = GalriVikIntroDirections.toGalriVikMap();
        // The trailing null and 2 are the Kotlin default-argument bridge's placeholder and
        // bitmask, so the extension's omitted optional parameter takes its default.
        NavExtensionsKt.navigateIfDestinationExists$default(FragmentKt.findNavController(this), actionGalriVikIntroFragmentToGalriVikMapFragment, null, 2, null);
    }

    @Override
    protected int getPrimaryButtonTextRes() {
        return 0;
    }

    @Override
    protected int getSecondaryButtonTextRes() {
        return R.string.galrivik_intro_add_place;
    }

    @Override
    protected String getSubtitleArg() {
        return null;
    }

    @Override
    protected int getMessageRes() {
        return R.string.galrivik_intro_message;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.img_tips_trusted_place;
    }

    @Override
    protected int getTitleRes() {
        return R.string.galrivik_intro_title;
    }
}
