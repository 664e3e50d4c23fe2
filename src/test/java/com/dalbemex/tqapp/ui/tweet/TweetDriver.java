package com.dalbemex.tqapp.ui.tweet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbemex.common.ui.BaseListAdapter;
import com.dalbemex.tqapi.bean.GeoBaseInfo;
import com.dalbemex.tqapi.bean.ThicknessInfo;
import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.comments.CommentCreateCallback;
import com.dalbemex.tqapp.modules.comments.CommentCreateResponse;
import com.dalbemex.tqapp.modules.tweets.TweetCreatePicture;
import com.dalbemex.tqapp.modules.tweets.TweetCreateRequest;
import com.dalbemex.tqapp.modules.tweets.TweetInfo;
import com.dalbemex.tqapp.modules.tweets.TweetService;
import com.dalbemex.tqapp.ui.main.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** What the tweet tests share: seeding as the logged-in user, files, list gestures, popups and dialogs. */
final class TweetDriver {
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** The app started (storage mounted) and logged in as a new user with this phone. */
    static MainActivity start(String phone) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = AppDriver.startApp();
        login(main, phone);
        return main;
    }

    /** Logs in as a new user with this phone, also when someone is logged in already; returns the account. */
    static String login(MainActivity main, String phone) {
        String user = AppDriver.login(main, phone, "123456");
        AppDriver.idle(); // the tabs are made anew for the new user
        return user;
    }

    static File write(File file, byte[] data) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    private static TweetCreateRequest request(String text) {
        TweetCreateRequest request = new TweetCreateRequest();
        request.setMsgid(text + System.nanoTime());
        request.setText(text);
        request.setUid(LoginService.getUserId());
        request.setGeo(new GeoBaseInfo());
        return request;
    }

    /** Posts the texts, oldest first, through the app's client; returns the last id. */
    static long post(String... texts) {
        long id = 0;
        for (String text : texts) {
            id = TweetService.createTweet(request(text));
            assertTrue(id > 0);
        }
        return id;
    }

    /** Posts a tweet with PNG pictures under these file names (the app's folder, storage mounted). */
    static void postPictures(String text, String... names) {
        TweetCreateRequest request = request(text);
        for (String name : names) {
            TweetCreatePicture picture = new TweetCreatePicture();
            picture.setFile_name(write(new File(AppConfig.createDirectory("/temp/"), name), PNG).getPath());
            picture.setCrop(new ThicknessInfo(0));
            request.getPics().add(picture);
        }
        assertTrue(TweetService.createTweetDeferred(request) > 0);
    }

    /** prefix1 .. prefixN, oldest first. */
    static String[] texts(String prefix, int n) {
        String[] out = new String[n];
        for (int i = 0; i < n; i++) {
            out[i] = prefix + (i + 1);
        }
        return out;
    }

    /** Comments on a tweet, oldest first. */
    static void comment(long tweetId, String... texts) {
        AtomicInteger done = new AtomicInteger();
        for (String text : texts) {
            int want = done.get() + 1;
            TweetService.createComment(LoginService.getUserId(), tweetId, text, new CommentCreateCallback() {
                @Override
                public void onSuccess(CommentCreateResponse response) {
                    done.incrementAndGet();
                }
            });
            AppDriver.await(() -> done.get() >= want);
        }
    }

    static TweetsMainFragment timeline(MainActivity main) {
        return (TweetsMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    static PullToRefreshListView ptr(Fragment fragment) {
        return (PullToRefreshListView) fragment.getView().findViewById(R.id.pull_refresh_list);
    }

    static ListView list(Fragment fragment) {
        return ptr(fragment).getRefreshableView();
    }

    /** The timeline tab pulled until it shows this tweet. */
    static ListView refreshedUntil(MainActivity main, String text) {
        pull(timeline(main));
        ListView list = list(timeline(main));
        AppDriver.await(() -> tweetTexts(list).contains(text));
        return list;
    }

    /** The tweets the list holds, by text. */
    static List<String> tweetTexts(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof TweetInfo) {
                out.add(((TweetInfo) item).getText());
            }
        }
        return out;
    }

    static int indexOf(ListView list, String text) {
        return tweetTexts(list).indexOf(text);
    }

    /** A frame passes: the list lays out again. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
    }

    /** Scrolled back to the very top of the list (a selection would skip its headers), then a finger drawn down and released. */
    static void pull(Fragment fragment) {
        PullToRefreshListView ptr = ptr(fragment);
        ListView list = ptr.getRefreshableView();
        while (list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0) {
            list.scrollListBy(-list.getHeight());
            frame();
        }
        AppDriver.pull(ptr);
        AppDriver.idle();
    }

    /** Scrolls to the last row and lets the list come to rest there. */
    static void scrollToEnd(Fragment fragment) {
        ListView list = list(fragment);
        int last = list.getCount() - 1;
        while (last > 0 && !list.getAdapter().isEnabled(last)) {
            last--;
        }
        list.setSelection(last);
        frame();
        ptr(fragment).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppDriver.idle();
    }

    /** The list scrolled to the tweet with this text, and its row. */
    static TweetContentView row(ListView list, String text) {
        int position = indexOf(list, text) + list.getHeaderViewsCount();
        assertTrue(text + " not listed", position >= list.getHeaderViewsCount());
        list.setSelection(position);
        frame();
        return (TweetContentView) list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The list's footer row (its load state; one view), scrolled into view or not; null when hidden. */
    static View footerView(ListView list) {
        BaseListAdapter<?> adapter = (BaseListAdapter<?>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        return adapter.getCount() == adapter.getDataSize() ? null : adapter.getView(adapter.getDataSize(), null, list);
    }

    static List<String> footer(ListView list) {
        View footer = footerView(list);
        return footer == null ? new ArrayList<>() : AppDriver.texts(footer);
    }

    /** Taps the item with this title in the popup menu last shown. */
    static void clickPopupItem(String title) {
        clickItem(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class), title);
    }

    private static void clickItem(ListView items, String text) {
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(items.getChildAt(i), i, i);
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    private static AlertDialog dialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof AlertDialog && latest.isShowing() ? (AlertDialog) latest : null;
    }

    /** Taps a button (DialogInterface.BUTTON_*) of the confirm dialog shown. */
    static void clickDialogButton(int which) {
        dialog().getButton(which).performClick();
        AppDriver.idle();
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
