/*
 * Orders VillageBean objects by their first-character string: "@" sorts before every other value,
 * "#" after every other value, and any other pair uses String.compareTo. compare casts both raw
 * Object arguments to VillageBean and delegates to compareVillage.
 */
package com.brarono.green.util;

import com.brarono.green.been.VillageBean;

import java.util.Comparator;

public class VillageBeanComparator implements Comparator {

	@Override
    public int compare(Object o1, Object o2) {
        int value1 =compareVillage((VillageBean)o1,(VillageBean) o2);
        return value1;
    }

    public int compareVillage(VillageBean obj1, VillageBean obj2) {
        // Equal strings return 0 first, so two "@" or two "#" entries are treated as equal.
        if (obj1.getFirstChar().equals(obj2.getFirstChar()))
            return 0;
        if (obj1.getFirstChar().equals("@")
                || obj2.getFirstChar().equals("#"))
            return -1;
        else if (obj1.getFirstChar().equals("#")
                || obj2.getFirstChar().equals("@"))
            return 1;
        else
            return obj1.getFirstChar().compareTo(obj2.getFirstChar());
    }


}
