/*
 * Holds the backend and YouTube base URLs plus the relative endpoint paths; relative paths resolve
 * against BASE_URL, which ApiManager passes to Retrofit.
 */
package com.zalrador.comedychampion.data.remote

object ApiEndPoint {
    /**
     * JVM system properties can override either host; the trailing slash matters because Retrofit
     * rejects a base URL without one and resolves relative paths against it.
     */
    @JvmField
    val BASE_URL: String = System.getProperty("api.base.url", "https://api-host.example/api/")

    @JvmField
    val YOUTUBE_BASE_URL: String = System.getProperty("youtube.base.url", "https://www.googleapis.com/youtube/v3/")

    //authentication
    const val LOGIN = "login"
    const val REGISTER = "register"
    const val SIGNUP = "signup"
    const val SOCIAL_SIGNUP = "social-signup"

    const val CLASS_BOOKING = "class-booking"
    const val SEND_FEEDBACK = "send-feedback"
    const val SAVE_DEVICE_TOKEN = "save-device-token"

    // menu
    const val MENU_CATEGORY = "get_menu_category"
    /**
     * The {id} segment is a path template that must be filled in when the request is built; the
     * book-by-category and about-content paths work the same way.
     */
    const val MENU_CATEGORY_CONTENT = "get_menu_items_by_category/{id}"

    // myplaylist
    const val ALL_SHOWS = "all_shows"

    //news
    const val ALL_NEWS = "all_news"

    // book
    const val ALL_BOOK_CATEGORY = "all_category"
    const val BOOK_BY_CATEGORY = "get_book_by_category/{id}"
    const val FEATURE_BOOKS = "get_feature_books"

    const val GET_GUEST = "all_guests"
    const val GET_TEACHER = "all-teachers"

    //slider
    const val GET_SLIDER = "get_sliders"

    //notification
    const val ALL_USER_NOTIFICATION = "all_notifications"

    const val CHECKOUT = "process-payment"
    const val ABOUT_INFO_BY_ID = "get_about_contents/{id}"

    const val GET_PAID_STATUS = "get-paid-status"

    //products
    const val ORDER_PRODUCTS = "my-orders"

    // update profile
    const val PROFILE_UPDATE = "update-profile"

    // Book
    const val MY_BOOKS = "my-purchase-books"
}
