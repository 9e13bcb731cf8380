/*
 * Turns the videoList answer into the Shorts pager's feed and then controls which page's player
 * runs. Each page selection calls select, which plays only the player at that position and hands
 * it to Shorts as videoPlayer. A page's report button calls showReport, which shows the fixed
 * reasons in a dialog. Send calls sendReport, which posts the chosen reason for that video. The
 * observer is also the Retrofit callback, so the server's answer comes back as a toast through
 * onResponse or onFailure.
 */
package observers;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.vallabex.android.data.ExoPlayerItem;
import com.vallabex.android.data.ReportMsgData;
import com.vallabex.android.data.ReportResponse;
import com.vallabex.android.data.ShortData;
import com.vallabex.android.fragment.Shorts;
import com.vallabex.android.network.ApiClient;
import com.vallabex.android.network.ApiRequest;

import java.util.ArrayList;

import adapter.ReportMsgAdapter;
import adapter.ShortsVideoAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the videoList answer as Shorts' feed: the selected page's player plays and is Shorts'
 * videoPlayer. A page's report button asks for a reason and sends it to reportVideo.
 */
public final class ShortsObserver implements Observer<Object>, Callback<ReportResponse> {

    /**
     * Shown in this order in the report dialog; the adapter's selectedIndex indexes a list built
     * from them.
     */
    private static final String[] REPORT_REASONS = {
            "Spam or misleading", "Sexual content", "Violent content", "Hateful content", "Other"
    };

    public final Shorts shorts;
    public ShortsVideoAdapter adapter;
    /**
     * The last position passed to select, whether or not any player matched it.
     */
    public int selected;

    public ShortsObserver(Shorts shorts) {
        this.shorts = shorts;
    }

    @Override
    public final void onChanged(Object value) {
        // A failed request posts null: the feed stays empty.
        if (value == null) {
            return;
        }
        // The adapter gets a copy of the video list, so changes to the answer's own list do not
        // reach the feed.
        adapter = new ShortsVideoAdapter(shorts.getHostActivity(), new ArrayList<>(((ShortData) value).getVideoList()), this);
        ViewPager2 feed = shorts.getBinding().shortsVp;
        feed.setAdapter(adapter);
        feed.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * Plays the player showing position, pauses the others.
     */
    public final void select(int position) {
        selected = position;
        // Example: with players at positions 1, 2 and 3 and position 2, only the player at 2 plays
        // and becomes Shorts' videoPlayer. If no player matches, every player pauses and
        // videoPlayer keeps its old value.
        for (ExoPlayerItem item : adapter.players) {
            boolean current = item.getPosition() == position;
            item.getExoPlayer().setPlayWhenReady(current);
            if (current) {
                shorts.videoPlayer = item.getExoPlayer();
            }
        }
    }

    public final void showReport(ShortData.Video video) {
        FragmentActivity activity = shorts.getHostActivity();
        // The reason list and its adapter are new for each dialog, so a choice made in an earlier
        // dialog does not carry over.
        ArrayList<ReportMsgData> reasons = new ArrayList<>();
        for (String reason : REPORT_REASONS) {
            reasons.add(new ReportMsgData(reason));
        }
        ReportMsgAdapter reasonAdapter = new ReportMsgAdapter(activity, reasons);
        ListView reasonList = new ListView(activity);
        reasonList.setAdapter(reasonAdapter);
        new AlertDialog.Builder(activity)
                .setTitle("Report Video")
                .setView(reasonList)
                .setPositiveButton("Send", (dialog, which) -> sendReport(video, reasonAdapter))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void sendReport(ShortData.Video video, ReportMsgAdapter reasons) {
        // A negative index means no reason was picked, so a toast asks for one and no request is
        // sent.
        if (reasons.selectedIndex < 0) {
            Toast.makeText(adapter.getContext(), "Choose a reason", Toast.LENGTH_SHORT).show();
            return;
        }
        String reason = reasons.reports.get(reasons.selectedIndex).getMsg();
        // The request is queued asynchronously, and this observer receives its outcome in
        // onResponse or onFailure.
        ApiClient.Companion.getApi().report(ApiRequest.Companion.reportRequest(adapter.getContext(), String.valueOf(video.getVideoId()), reason)).enqueue(this);
    }

    @Override
    public final void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
        // Retrofit gives a null body for an unsuccessful HTTP status, which shows as "Report
        // Failed" just like a network failure.
        ReportResponse body = response.body();
        Toast.makeText(adapter.getContext(), body != null ? body.getMessage() : "Report Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(Call<ReportResponse> call, Throwable t) {
        Toast.makeText(adapter.getContext(), "Report Failed", Toast.LENGTH_SHORT).show();
    }
}
