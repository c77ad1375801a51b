/*
 * Groups the app's display strings by screen and row type, plus a text direction. Each group is
 * nullable and defaults to a fresh instance, and each constructor argument is copied into a
 * mutable property so groups can be replaced later.
 */
package com.dravirel.module.pojos

/**
 * Building this with defaults also builds Include, whose defaults read string resources, so the
 * application context from AppUtils must already be available.
 */
class Language(addBagPopup: AddBagPopup? = AddBagPopup(), loginLayout: LoginLayout? = LoginLayout(), mainActivity: MainActivity? = MainActivity(), productsActivity: ProductsActivity? = ProductsActivity(), profileActivity: ProfileActivity? = ProfileActivity(), searchActivity: SearchActivity? = SearchActivity(), completeOrderRow: CompleteOrderRow? = CompleteOrderRow(), confirmationPopup: ConfirmationPopup? = ConfirmationPopup(), include: Include? = Include(), listResultItem: ListResultItem? = ListResultItem(), listSectionHeader: ListSectionHeader? = ListSectionHeader(), nokAlertLayout: NokAlertLayout? = NokAlertLayout(), nokListAlertLayout: NokListAlertLayout? = NokListAlertLayout(), ordersRow: OrdersRow? = OrdersRow(), searchProductRow: SearchProductRow?= SearchProductRow(), commonStrings: CommonStrings? = CommonStrings(), layoutDirection: String? = "ltr") {
    var addBagPopup: AddBagPopup? = addBagPopup

    var loginLayout: LoginLayout? = loginLayout

    var mainActivity: MainActivity? = mainActivity

    var productsActivity: ProductsActivity? = productsActivity

    var profileActivity: ProfileActivity? = profileActivity

    var searchActivity: SearchActivity? = searchActivity

    var completeOrderRow: CompleteOrderRow? = completeOrderRow

    var confirmationPopup: ConfirmationPopup? = confirmationPopup

    var include : Include? = include

    var listResultItem: ListResultItem? = listResultItem

    var listSectionHeader: ListSectionHeader? = listSectionHeader

    var nokAlertLayout: NokAlertLayout? = nokAlertLayout

    var nokListAlertLayout: NokListAlertLayout? = nokListAlertLayout

    var ordersRow: OrdersRow? = ordersRow

    var searchProductRow :SearchProductRow? = searchProductRow

    var commonStrings : CommonStrings? = commonStrings

    /**
     * Defaults to "ltr" when no direction is passed.
     */
    var layoutDirection: String? = layoutDirection

}
