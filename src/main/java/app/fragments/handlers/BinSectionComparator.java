/*
 * Comparator for ItemDto entries that orders them by the number of their bin's section, parsed
 * from its string form.
 */
package app.fragments.handlers;

import com.dravirel.module.pojos.Bin;
import com.dravirel.module.pojos.ItemDto;

import java.util.Comparator;

public final class BinSectionComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        // Both arguments are cast to ItemDto, so any other element type throws ClassCastException.
        Bin bin = ((ItemDto) first).bin;
        String section;
        // A missing bin and a null section both count as no section; parsing to Integer makes "2"
        // sort before "10", and a non-numeric section throws NumberFormatException.
        Integer firstSection = bin != null && (section = bin.getSection()) != null ? Integer.parseInt(section) : (Integer) null;
        Bin secondBin = ((ItemDto) second).bin;
        Integer secondSection = null;
        if (secondBin != null) {
            String otherSection = secondBin.getSection();
            if (otherSection != null) {
                secondSection = Integer.parseInt(otherSection);
            }
        }
        // Items without a section sort first
        if (firstSection == secondSection) {
            return 0;
        }
        if (firstSection == null) {
            return -1;
        }
        if (secondSection == null) {
            return 1;
        }
        return firstSection.compareTo(secondSection);
    }


}
