package anywheresoftware.b4a.objects.streams;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's File (B4A runtime, not served): files in a folder or in the assets (DirAssets),
 * whose names B4A stores in lower case.
 */
public class File {

    public static String getDirAssets() {
        return "AssetsDir";
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static boolean Exists(String Dir, String FileName) {
        return new java.io.File(Dir, FileName).exists();
    }

    public static void Copy(String DirSource, String FileSource, String DirTarget, String FileTarget) throws IOException {
        try (InputStream in = getDirAssets().equals(DirSource) ? BA.applicationContext.getAssets().open(FileSource.toLowerCase(BA.cul))
                : new FileInputStream(new java.io.File(DirSource, FileSource));
             OutputStream out = new FileOutputStream(new java.io.File(DirTarget, FileTarget))) {
            in.transferTo(out);
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {

        public void InitializeFromBytesArray(byte[] Buffer, int StartOffset, int MaxCount) {
            setObject(new ByteArrayInputStream(Buffer, StartOffset, MaxCount));
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
