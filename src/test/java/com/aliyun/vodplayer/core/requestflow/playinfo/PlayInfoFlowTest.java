/*
 * Checks how the player builds media info from two inputs: a SourceFlow given a plain URL source,
 * and PlayInfoResponse.fromJson given a play-info JSON object. The first test expects the flow to
 * report success to its listener before start returns, and to expose a single stream of quality
 * OD. The second expects a stream entry to be read with either capitalized or lower-case key
 * spellings.
 */
package com.aliyun.vodplayer.core.requestflow.playinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.source.SourceFlow;
import com.aliyun.vodplayer.media.MediaInfo;
import com.aliyun.vodplayer.media.MediaSource;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The player's media info: from a plain URL (the chat-room video) and from a play-info response. */
@RunWith(RobolectricTestRunner.class)
public class PlayInfoFlowTest {

    @Test
    public void plainUrlSourceGivesOneOriginalStream() {
        SourceFlow flow = new SourceFlow(new MediaSource("https://v.example/a.mp4", "mp4", "Hot item", "https://v.example/c.jpg"));
        // A one-slot array lets the anonymous listener record which callback fired.
        final String[] reported = new String[1];
        flow.setOnFlowResultListener(new BaseFlow.OnFlowResultListener() {
            @Override
            public void onSuccess(String requestId) {
                reported[0] = "ok";
            }

            @Override
            public void onFailure(int code, String msg, String requestId) {
                reported[0] = "fail";
            }
        });
        flow.start();
        // This is checked right after start, so the listener must have been called synchronously.
        assertEquals("ok", reported[0]);

        MediaInfo info = flow.getMediaInfo();
        assertEquals("Hot item", info.getTitle());
        assertEquals("[OD]", info.getQualities().toString());
        MediaStreamInfo stream = flow.getPlayAuthResult().getPlayInfoList().getPlayInfos().get(0);
        assertEquals("https://v.example/a.mp4", stream.getPlayUrl());
        assertEquals("mp4", stream.getFormat());
        // OD is both the only listed quality and the quality reported for the single stream.
        assertEquals("OD", flow.getPlayAuthResult().getQuality(stream));
    }

    @Test
    public void playInfoJsonIsParsedWithEitherKeySpelling() throws Exception {
        // The first entry uses PlayURL, Definition and Size, and the second uses Url, definition
        // and size. Both are expected, in order.
        JSONObject json = new JSONObject("{\"RequestId\":\"r1\","
                + "\"VideoBase\":{\"Title\":\"T\",\"VideoId\":\"v1\",\"Duration\":12},"
                + "\"PlayInfoList\":{\"PlayInfo\":[{\"PlayURL\":\"https://v/1.m3u8\",\"Definition\":\"HD\",\"Size\":100},"
                + "{\"Url\":\"https://v/2.mp4\",\"definition\":\"SD\",\"size\":50}]}}");
        PlayInfoResponse response = PlayInfoResponse.fromJson(json);
        assertEquals("T", response.getVideoBase().getTitle());
        List<MediaStreamInfo> streams = response.getPlayInfoList().getPlayInfos();
        assertEquals(2, streams.size());
        assertEquals("https://v/1.m3u8", streams.get(0).getPlayUrl());
        assertEquals("SD", streams.get(1).getDefinition());
        assertEquals(50L, streams.get(1).getSize());
        // A null object gives null rather than an exception.
        assertNull(PlayInfoResponse.fromJson(null));
    }
}
