package com.velvoria.cynoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.cynoren.util.ArtAppUtils;

/** The app reaches the art server stand-in through the JVM's hosts file and trust store. */
@RunWith(RobolectricTestRunner.class)
public class ArtServerTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepareDevice();
    }

    private static String text(String url) throws Exception {
        try (InputStream in = ArtAppUtils.openUrlStream(url)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void imagesAndLabelsArriveThroughOpenUrlStream() throws Exception {
        try (InputStream in = ArtAppUtils.openUrlStream("https://artworks.example/data/artworks/ldpi/aline_varnet_blue_harbor.jpg")) {
            assertTrue(BitmapFactory.decodeStream(in).getWidth() > 0);
        }
        assertNull("unknown artwork", ArtAppUtils.openUrlStream("https://artworks.example/data/artworks/ldpi/nobody_nothing.jpg"));
        text("https://api.artapp.example/api/data_labels_contribute.php?title_var=aline_varnet_blue_harbor&user_labels=harbour%23blue");
        String labels = text("https://api.gallery.example/api/data_labels.php?title_var=aline_varnet_blue_harbor");
        assertTrue(labels, labels.contains("harbour") && labels.contains("impressionism"));
    }

    /** The score the ranking gives the artwork, 0 when it is not ranked. */
    private static int views(String titleVar) throws Exception {
        for (String line : text("https://api.gallery.example/api/ranking.php?type=popular_weekly&limit=100").split("\n")) {
            if (line.startsWith(titleVar + "#")) {
                return Integer.parseInt(line.substring(line.lastIndexOf('#') + 1));
            }
        }
        return 0;
    }

    @Test
    public void rankingFollowsTheViewsTheAppReports() throws Exception {
        int before = views("ruben_lostal_circus_horse");
        ArtAppUtils.runIfDue("ruben_lostal_circus_horse");
        ArtAppUtils.runIfDue("ruben_lostal_circus_horse");
        for (int i = 0; i < 50 && views("ruben_lostal_circus_horse") == before; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        assertEquals("one view: the second call is within three minutes", before + 1, views("ruben_lostal_circus_horse"));
    }
}
