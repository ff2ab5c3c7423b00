package sacserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Photo to text (paper/camera OcrActivity): POST /bank/module/ocr/image with the cropped image as the
 * multipart part "file". The picture is handed to Debian's text recognition, tesseract (tesseract-ocr,
 * with its Chinese and English data), and the text it reads is answered; each upload is kept
 * ("ocr_uploads": user_id, name, size, text). An upload on which it reads nothing (no file part,
 * 0 bytes, not a picture, a blank page) answers an error.
 */
public final class OcrEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        s.post("/bank/module/ocr/image", r -> {
            Integer uid = r.userOrNull();
            String name = null;
            byte[] data = new byte[0];
            for (Map.Entry<String, String> f : r.files.entrySet()) {
                if (f.getKey().startsWith("file#")) {
                    name = f.getValue();
                    data = r.fileData.get(f.getKey());
                }
            }
            String text = name == null ? "" : read(data);
            if (text.isEmpty()) throw new SacServer.ApiError("OcrFail", "图片为空，未识别到文字");
            JsonObject up = r.store().add("ocr_uploads", J.obj("user_id", uid == null ? 0 : uid, "name", name, "size", data.length, "text", text));
            return J.s(up, "text");
        });
    }

    /**
     * The text tesseract reads on the picture (Chinese and English, as one block of print), its whitespace
     * collapsed: a line break or a run of spaces is one space, and none is left between two Chinese characters.
     */
    private static String read(byte[] data) throws IOException, InterruptedException {
        Path file = Files.createTempFile("ocr", ".img");
        try {
            Files.write(file, data);
            Process p = new ProcessBuilder("tesseract", file.toString(), "stdout", "-l", "chi_sim+eng", "--psm", "6")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            p.waitFor();
            return text.trim().replaceAll("\\s+", " ").replaceAll("(?<=\\p{IsHan}) (?=\\p{IsHan})", "");
        } finally {
            Files.delete(file);
        }
    }
}
