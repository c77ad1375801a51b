package printer.table

/**
 * One receipt row for PrinterService.printColumnsText: the column texts, their relative widths and
 * their alignments (0 left, 1 centre, 2 right).
 */
class ColumnRow(
    @JvmField var texts: Array<String>? = null,
    @JvmField var widths: IntArray? = null,
    @JvmField var aligns: IntArray? = null
)
