package adapter;

/**
 * What a banner pager hands its page taps to; ItemClickHandler reads the handler behind it.
 */
public interface BannerClickListener {
}
