/*
 * Writes the three bytes "abc" to a temporary file and checks that getFileMd5 gives their
 * lowercase hex MD5. For a path that was never created it must give an empty string instead of an
 * exception.
 */
package com.ralritor.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A report's files are uploaded only while their MD5 matches the one stored at commit time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Md5UtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileMd5IsTheHexDigestOfItsContentAndEmptyWhenUnreadable() throws Exception {
        File file = folder.newFile("photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write("abc".getBytes("US-ASCII"));
        out.close();

        // The expected value is the standard MD5 of "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.getFileMd5(file.getPath()));
        assertEquals("", Md5Util.getFileMd5(new File(folder.getRoot(), "gone.jpg").getPath()));
    }
}
