/*
 * Orders CityInfo objects by their sort-letter string: "@" sorts before every other value, "#"
 * after every other value, and any other pair uses String.compareTo. compare casts both raw Object
 * arguments to CityInfo and delegates to compareCity.
 */
package com.brarono.green.util;

import com.brarono.green.been.CityInfo;

import java.util.Comparator;

public class CityInfoComparator implements Comparator {

	@Override
    public int compare(Object o1, Object o2) {
        int value1 =compareCity((CityInfo)o1,(CityInfo)o2);
        return value1;
    }

    public int compareCity(CityInfo obj1, CityInfo obj2) {
        // Equality is checked first, so two "@" or two "#" entries return 0 rather than -1 or 1.
        if (obj1.getSortLetters().equals(obj2.getSortLetters()))
            return 0;
        else if (obj1.getSortLetters().equals("@")
                || obj2.getSortLetters().equals("#"))
            return -1;
        else if (obj1.getSortLetters().equals("#")
                || obj2.getSortLetters().equals("@"))
            return 1;
        else
            return obj1.getSortLetters().compareTo(obj2.getSortLetters());
    }


}
