package com.dravirel.module.pojos

import app.util.AppUtils
import co.dravirel.merchant.R

/**
 * Messages, titles and button labels shared by several screens. Each omitted text is read from
 * resources when the object is built; Gson fills the rest from the translations.
 */
class CommonStrings(
    var activeItems: String? = AppUtils.getAppContext().getString(R.string.active_items),
    var allFieldsAreRequired: String? = AppUtils.getAppContext().getString(R.string.all_fields_are_required),
    var alreadyAddedToCart: String? = AppUtils.getAppContext().getString(R.string.already_added_to_cart),
    var areYouSureLogout: String? = AppUtils.getAppContext().getString(R.string.are_you_sure_logout),
    var areYouSureYouWantToConfirmThisOrderAndPrintTheReceipt: String? = AppUtils.getAppContext().getString(R.string.are_you_sure_you_want_to_confirm_this_order_and_print_the_receipt),
    var areYouSureYouWantToStopProcessing: String? = AppUtils.getAppContext().getString(R.string.are_you_sure_you_want_to_stop_processing),
    var areYouSureYouWantToSubmit: String? = AppUtils.getAppContext().getString(R.string.are_you_sure_you_want_to_submit),
    var bag: String? = AppUtils.getAppContext().getString(R.string.bag),
    var barcodeIsEmpty: String? = AppUtils.getAppContext().getString(R.string.barcode_is_empty),
    var cancel: String? = AppUtils.getAppContext().getString(R.string.cancel),
    var cancelOrder: String? = AppUtils.getAppContext().getString(R.string.cancel_order),
    var close: String? = AppUtils.getAppContext().getString(R.string.close),
    var confirmation: String? = AppUtils.getAppContext().getString(R.string.confirmation),
    var dismiss: String? = AppUtils.getAppContext().getString(R.string.dismiss),
    var editOrder: String? = AppUtils.getAppContext().getString(R.string.edit_order),
    var enterReasonNotes: String? = AppUtils.getAppContext().getString(R.string.enter_reason_notes),
    var enterValidBarcode: String? = AppUtils.getAppContext().getString(R.string.enter_valid_barcode),
    var firstTime: String? = AppUtils.getAppContext().getString(R.string.first_time),
    var itemNotFound: String? = AppUtils.getAppContext().getString(R.string.item_not_found),
    var loading: String? = AppUtils.getAppContext().getString(R.string.loading),
    var loggingIn: String? = AppUtils.getAppContext().getString(R.string.logging_in),
    var loggingOut: String? = AppUtils.getAppContext().getString(R.string.logging_out),
    var logout: String? = AppUtils.getAppContext().getString(R.string.logout),
    var makeSureToSetUri: String? = AppUtils.getAppContext().getString(R.string.make_sure_to_set_uri),
    var markAsMissing: String? = AppUtils.getAppContext().getString(R.string.mark_as_missing),
    var missing: String? = AppUtils.getAppContext().getString(R.string.missing),
    var missingItems: String? = AppUtils.getAppContext().getString(R.string.missing_items),
    var newOrder: String? = AppUtils.getAppContext().getString(R.string.new_order),
    var noItemsToScan: String? = AppUtils.getAppContext().getString(R.string.no_items_to_scan),
    var ooops: String? = AppUtils.getAppContext().getString(R.string.ooops),
    var orderNumber: String? = AppUtils.getAppContext().getString(R.string.order_number),
    var other: String? = AppUtils.getAppContext().getString(R.string.other),
    var outOfStock: String? = AppUtils.getAppContext().getString(R.string.out_of_stock),
    var pleaseEnterCancellationReason: String? = AppUtils.getAppContext().getString(R.string.please_enter_cancellation_reason),
    var pleaseSelectReasonsFirst: String? = AppUtils.getAppContext().getString(R.string.please_select_reasons_first),
    var pleaseTryAgain: String? = AppUtils.getAppContext().getString(R.string.please_try_again),
    var printReceipt: String? = AppUtils.getAppContext().getString(R.string.print_receipt),
    var processingOrder: String? = AppUtils.getAppContext().getString(R.string.processing_order),
    var profile: String? = AppUtils.getAppContext().getString(R.string.profile),
    var removeBag: String? = AppUtils.getAppContext().getString(R.string.remove_bag),
    var restock: String? = AppUtils.getAppContext().getString(R.string.restock),
    var revertMissingItem: String? = AppUtils.getAppContext().getString(R.string.revert_missing_item),
    var somethingWentWrong: String? = AppUtils.getAppContext().getString(R.string.something_went_wrong),
    var stopProcessing: String? = AppUtils.getAppContext().getString(R.string.stop_processing),
    var unableToProcessOrder: String? = AppUtils.getAppContext().getString(R.string.unable_to_process_order),
    var waitForItem: String? = AppUtils.getAppContext().getString(R.string.wait_for_item),
    var wrongBarcode: String? = AppUtils.getAppContext().getString(R.string.wrong_barcode),
    var yes: String? = AppUtils.getAppContext().getString(R.string.yes),
    var youHaveNewOrder: String? = AppUtils.getAppContext().getString(R.string.you_have_new_order)
)
