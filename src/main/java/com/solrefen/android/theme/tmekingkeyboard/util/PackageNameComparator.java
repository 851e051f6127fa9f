/*
 * Orders package names by how well they match a ranked list of prefixes. Ties, and a null list,
 * fall back to case-insensitive alphabetical order.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

import java.util.Comparator;
import java.util.List;

public class PackageNameComparator implements Comparator<String> {

    private List<String> priorities;

    public PackageNameComparator(List<String> priorities) {
        this.priorities = priorities;
    }

    @Override
    public int compare(String arg0, String arg1) {
        if (priorities == null) {
            return arg0.compareToIgnoreCase(arg1);
        }

        int numOfPriorities = priorities.size();
        int firstAppPriority = 0, secondAppPriority = 0;
        /*
         * remove prefixes from arg0 and arg1
         */
        for (String prefix : Constants.PACKAGE_PREFIX) {
            // Every occurrence of each prefix is removed, not just a leading one, and all later
            // comparisons use the stripped names.
            arg0 = arg0.replace(prefix, "");
            arg1 = arg1.replace(prefix, "");
        }

        // Each priority a name does not start with costs it (n - i) points, so earlier priorities
        // weigh more. With priorities [a, b], a.x scores -1 and c.y scores -3, so a.x sorts first.
        for (int i = 0; i < numOfPriorities; i++) {
            if (!arg0.startsWith(priorities.get(i))) {
                firstAppPriority -= (numOfPriorities - i);
            }

            if (!arg1.startsWith(priorities.get(i))) {
                secondAppPriority -= (numOfPriorities - i);
            }
        }

        if (firstAppPriority == secondAppPriority) {
            return arg0.compareToIgnoreCase(arg1);
        }

        if (firstAppPriority < secondAppPriority) {
            return 1;
        }

        return -1;
    }

}
