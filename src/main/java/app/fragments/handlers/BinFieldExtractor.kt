/*
 * Pulls one sortable key out of an ItemDto's bin, chosen by a fixed index, so the shared instances
 * in the companion can serve as field selectors. Zone strings are split where letters meet digits,
 * either letter-first or digit-first.
 */
package app.fragments.handlers

import com.dravirel.module.pojos.ItemDto

class BinFieldExtractor(private val index: Int) : (ItemDto) -> Comparable<*>? {

    override fun invoke(dto: ItemDto): Comparable<*>? = when (index) {
        0 -> dto.bin?.section?.toInt()

        // For zone "ab12", the split gives ["ab", "12"], so index 1 yields "AB" and index 2 yields
        // 12.
        1 -> dto.bin!!.zone!!.split("(?<=\\D)(?=\\d)".toRegex())[0].uppercase()

        2 -> dto.bin!!.zone!!.split("(?<=\\D)(?=\\d)".toRegex())[1].replace("(?i)[^\\d]".toRegex(), "").toInt()

        3 -> dto.bin?.section?.toInt()

        4 -> dto.bin!!.zone!!.split("(?<=\\d)(?=\\D)".toRegex())[0].replace("(?i)[^\\d]".toRegex(), "").toInt()

        5 -> dto.bin!!.zone!!.split("(?<=\\d)(?=\\D)".toRegex())[1].uppercase()

        else -> throw NullPointerException()
    }

    companion object {
        // One shared instance per extractor
        @JvmField val BIN_SECTION = BinFieldExtractor(0)
        @JvmField val ZONE_LETTER_FIRST = BinFieldExtractor(1)
        @JvmField val ZONE_NUMBER_AFTER_LETTER = BinFieldExtractor(2)
        @JvmField val SECTION_INT = BinFieldExtractor(3)
        @JvmField val ZONE_NUMBER = BinFieldExtractor(4)
        @JvmField val ZONE_LETTER_UPPER = BinFieldExtractor(5)
    }
}
