package anywheresoftware.b4a.objects.streams;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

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

    public static InputStreamWrapper OpenInput(String Dir, String FileName) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        in.setObject(getDirAssets().equals(Dir) ? BA.applicationContext.getAssets().open(FileName.toLowerCase(BA.cul))
                : new FileInputStream(new java.io.File(Dir, FileName)));
        return in;
    }

    public static void Copy(String DirSource, String FileSource, String DirTarget, String FileTarget) throws IOException {
        try (InputStream in = OpenInput(DirSource, FileSource).getObject();
             OutputStream out = new FileOutputStream(new java.io.File(DirTarget, FileTarget))) {
            in.transferTo(out);
        }
    }

    public static String ReadString(String Dir, String FileName) throws IOException {
        try (InputStream in = OpenInput(Dir, FileName).getObject()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String Dir, String FileName, String Text) throws IOException {
        try (OutputStream out = new FileOutputStream(new java.io.File(Dir, FileName))) {
            out.write(Text.getBytes(StandardCharsets.UTF_8));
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
