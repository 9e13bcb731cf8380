/*
 * The kinds of ad creative: text, image or video.
 */
package ads.model

enum class AdFormat { text, image, video }
