package ads.presenter

/** A view an ad is loaded into. */
interface BaseView
