/*
 * Runs the photo and video screens under Robolectric against the test server from
 * MediaTestSupport. It covers the paged photo viewer, the post editor's uploads, a refused upload,
 * and a notice with photos or with a cancelled video. It also covers recording a video and
 * preparing a stored video for playback. Tests that upload store colored photos first, pick them
 * through the shared picker helper, then check the result intent or the server's stored reports
 * and uploaded files.
 */
package com.brarono.green.find;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarono.green.MediaTestSupport;
import com.brarono.green.R;
import com.brarono.green.been.PostBean;
import com.brarono.green.been.SignInfo;
import com.brarono.green.detail.DLVideoView;
import com.brarono.green.detail.TempVideoPreviewActivity;
import com.brarono.green.video.RecordVideoActivity;
import com.brarono.green.work.story.NoticeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest extends MediaTestSupport {

    @Test
    public void viewTwoPhotosAndPage() {
        // The viewer takes a "data" list of image addresses and an "index" to start from, here the
        // first of two.
        Intent intent = new Intent().putStringArrayListExtra("data",
                new ArrayList<>(Arrays.asList("http://127.0.0.1:18080/api/upload/a.jpg", "http://127.0.0.1:18080/api/upload/b.jpg")))
                .putExtra("index", 0);
        PhoViewActivity viewer = Robolectric.buildActivity(PhoViewActivity.class, intent).setup().get();
        RecyclerView pager = (RecyclerView) viewer.findViewById(R.id.vp_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        // scrollToPosition only applies at the next layout, and Robolectric does not lay views out
        // by itself. The explicit measure and layout at 480 by 800 make page 1 the first visible
        // item.
        pager.scrollToPosition(1);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        assertEquals(1, ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void editorUploadsPickedPhotosAndReturnsTheirServerAddresses() throws Exception {
        photo("one.jpg", Color.RED);
        photo("two.jpg", Color.BLUE);
        // The "type" extra of 1 opens the editor in the mode whose picked photos are uploaded when
        // txt_add is tapped.
        final PostingActivity editor = Robolectric.buildActivity(PostingActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(editor, R.id.img_ph);
        pickPhotos(editor, 2);
        click(editor, R.id.txt_add);
        waitUntilFinishing(editor);
        // The finished editor returns a "detail" list with one PostBean per picked photo, each
        // typed "image" and holding its server address.
        List<PostBean> detail = (List<PostBean>) shadowOf(editor).getResultIntent().getSerializableExtra("detail");
        assertEquals(2, detail.size());
        for (PostBean bean : detail) {
            assertEquals("image", bean.getType());
            // Cuts the address down to the part the server filed the upload under. For example,
            // ".../api/upload/a.jpg" becomes "upload/a.jpg".
            String path = bean.getContent().substring(bean.getContent().indexOf("upload/"));
            assertTrue(bean.getContent().startsWith("http://127.0.0.1:18080/api/upload/"));
            assertNotNull(server.uploaded(path));
        }
    }

    @Test
    public void anUploadTheServerRefusesReachesUploadFail() throws Exception {
        java.io.File empty = photo("empty.jpg", Color.GREEN);
        // Opening an output stream on the photo and closing it leaves a zero-byte file, which the
        // server refuses to take.
        new java.io.FileOutputStream(empty).close();
        final PostingActivity editor = Robolectric.buildActivity(PostingActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(editor, R.id.img_ph);
        pickPhotos(editor, 1);
        click(editor, R.id.txt_add);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "上传失败，请重试".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the failure toast the editor stays open, so the user can try again.
        assertTrue(!editor.isFinishing());
    }

    @Test
    public void publishANoticeWithTwoPhotos() throws Exception {
        // Saves a SignInfo with user id 1001 before the notice screen starts.
        SignInfo user = new SignInfo();
        user.setUserid("1001");
        user.save();
        photo("a.jpg", Color.RED);
        photo("b.jpg", Color.BLUE);
        final NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class,
                new Intent().putExtra("gid", "3001")).setup().get();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(notice, R.id.iv_logo);
        // The logo tap shows a popup window with album and video entries; this one goes to the
        // album.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_album).performClick();
        pickPhotos(notice, 2);
        type(notice, R.id.edt_mark, "出苗了");
        click(notice, R.id.txt_add);
        waitUntilFinishing(notice);
        // The notice is stored under the gid from the intent, with the typed text as "recode" and
        // one uploaded address per photo in "listUrl".
        JsonObject record = server.where("reports", "gid", "3001").get(0).getAsJsonObject();
        assertEquals("3001", record.get("gid").getAsString());
        assertEquals("出苗了", record.get("recode").getAsString());
        assertEquals(2, record.getAsJsonArray("listUrl").size());
        assertNotNull(server.uploaded(record.getAsJsonArray("listUrl").get(1).getAsString()));
    }

    @Test
    public void aCancelledRecordingStillPostsTheText() {
        SignInfo user = new SignInfo();
        user.setUserid("1001");
        user.save();
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class,
                new Intent().putExtra("gid", "3001")).setup().get();
        click(notice, R.id.iv_logo);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The video entry opens the recorder. Backing out of it still returns a result to the
        // notice screen.
        popup.findViewById(R.id.tv_vdeo).performClick();
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RecordVideoActivity recorder = open(notice, RecordVideoActivity.class);
        recorder.onBackPressed();
        returnResult(notice, recorder);
        type(notice, R.id.edt_mark, "出苗了");
        click(notice, R.id.txt_add);
        waitUntilFinishing(notice);
        JsonObject record = server.where("reports", "gid", "3001").get(0).getAsJsonObject();
        assertEquals("出苗了", record.get("recode").getAsString());
        // With the recording cancelled, the notice is posted with its text and an empty "listUrl".
        assertEquals(0, record.getAsJsonArray("listUrl").size());
    }

    @Test
    public void recordAVideoAndGetItsPath() {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        RecordVideoActivity recorder = Robolectric.setupActivity(RecordVideoActivity.class);
        // The first tap starts recording and the second stops it, which finishes the recorder with
        // its result.
        click(recorder, R.id.btn_record);
        click(recorder, R.id.btn_record);
        assertTrue(recorder.isFinishing());
        Intent result = shadowOf(recorder).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        // The result carries "resultcode" 1 and a "path" ending in ".mp4", with RESULT_OK as the
        // activity result.
        assertEquals(1, result.getIntExtra("resultcode", -1));
        assertTrue(result.getStringExtra("path").endsWith(".mp4"));
    }

    @Test
    public void playAStoredVideo() throws Exception {
        String url = "http://127.0.0.1:18080/api/upload/9.mp4";
        TempVideoPreviewActivity player = Robolectric.buildActivity(TempVideoPreviewActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        DLVideoView video = (DLVideoView) player.findViewById(R.id.bbvideoview);
        assertEquals(url, shadowOf(video).getVideoPath());
        View loading = player.findViewById(R.id.fr_loading);
        // The loading cover stays visible from the moment the path is set until the player reports
        // it is prepared.
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The MediaPlayer shadow needs media info for a data source before prepare can succeed.
        // Here that is a 5000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(url);
        media.prepare();
        // Calls the view's own prepared listener with a prepared player, as playback would, and
        // that hides the loading cover.
        shadowOf(video).getOnPreparedListener().onPrepared(media);
        assertEquals(View.GONE, loading.getVisibility());
    }
}
