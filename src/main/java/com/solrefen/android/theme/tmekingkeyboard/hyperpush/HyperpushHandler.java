/*
 * Picks which push to show and holds the single handler instance that the alarm and boot receivers
 * share. getBestItem walks the response list in order and returns the first item that passes every
 * filter: expiration, GO keyboard availability, installed packages, clicks by type and earlier
 * sightings by id.
 */
package com.solrefen.android.theme.tmekingkeyboard.hyperpush;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrefen.android.theme.tmekingkeyboard.api.response.HyperpushResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.ApplyUtils;
import com.solrefen.android.theme.tmekingkeyboard.util.DynamicPackageName;

import java.util.List;

public class HyperpushHandler extends BaseHyperpushHandler {

    private static HyperpushHandler mInst;

    protected HyperpushHandler(Context context) {
        super(context);
    }

    /**
     * Built lazily on the first call; later calls return the same instance and ignore their
     * context argument.
     */
    public static HyperpushHandler getInst(Context context) {
        if (mInst == null) {
            mInst = new HyperpushHandler(context);
        }
        return mInst;
    }

    public HyperpushItem getBestItem(HyperpushResponse res) {
        SharedPreferences sharedPrefs = getContext()
                .getSharedPreferences(HyperpushConsts.SHAREDPREFS_CLICKS,
                        Context.MODE_PRIVATE);
        // Loaded once before the loop; an item whose id appears here is skipped even when every
        // other check passes.
        List<String> alreadySeen = getStoreSeenItems();

        for (HyperpushItem item : res.list) {

            if (DateUtils.hasExpired(item.expiration)) {
                continue;
            }

            /*
             * Skip GO keyboard customization pushes when the current
             * dynamic package isn't the GO keyboard
             */
            boolean noGoKeyboardSwitcher = false;

            // Reloaded on each pass so the GO-only type check reads the current package name.
            DynamicPackageName.getInstance().loadGlobalDynamicPackage(getContext());

            if (!DynamicPackageName.getInstance().getPackageName().equals("com.jb.emoji.gokeyboard")) {

                if (item.type.equals(HyperpushConsts.TYPE_GO_BACKGROUND) ||
                        item.type.equals(HyperpushConsts.TYPE_GO_FONT) ||
                        item.type.equals(HyperpushConsts.TYPE_GO_SOUND)) {
                    noGoKeyboardSwitcher = true;
                }
            }

            if (noGoKeyboardSwitcher) {
                continue;
            }

            /*
             * Don't try to pull packages that are already installed
             */
            if (item.type.equals(HyperpushConsts.TYPE_GO_INSTALL) && arePackagesInstalled(item, getContext())) {
                continue;
            }

            // customization pushes
            boolean isCustomizationPush = isCustomizationPush(item);
            boolean isGoKeyboardInstalled = isPackageInstalled("com.jb.emoji.gokeyboard", getContext());
            boolean isCurrentConjor = ApplyUtils.checkCorrectKeyboard(getContext(), imeManager);

            // A customization push needs the GO keyboard installed and checkCorrectKeyboard to
            // pass; failing either drops it.
            boolean skipCustomizationPush = isCustomizationPush && (!isGoKeyboardInstalled || !isCurrentConjor);

            // don't present a push whose type was already clicked
            boolean isClicked = sharedPrefs.getBoolean(item.type, false);

            // Whatever its name, this flag means skip: a clicked type hides the item just as a
            // failed customization check does.
            boolean hasExpired = skipCustomizationPush || isClicked;
            if (!hasExpired) {
                boolean seen = false;
                // A linear scan by id; a match leaves the item unreturned and the loop moves on.
                for (String seenID : alreadySeen) {
                    if (item.id.equals(seenID)) {
                        seen = true;
                        break;
                    }
                }
                
                if (!seen) {
                    return item;
                }
            } 
        }
        // Reached when the list is empty or all items are filtered, e.g. one expired item plus one
        // seen item gives null.
        return null;
    }
}
