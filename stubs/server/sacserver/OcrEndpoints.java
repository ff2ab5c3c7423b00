package sacserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Photo to text (paper/camera OcrActivity): POST /bank/module/ocr/image with the cropped image as the
 * multipart part "file". No text recognition can be had here: the text answered is made from the
 * uploaded file itself (its name, size and picture size), and each upload is kept ("ocr_uploads":
 * user_id, name, size, text). An empty upload (no file part, 0 bytes, or a picture of one colour,
 * on which there is nothing to read) answers an error.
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
            BufferedImage img = data.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(data));
            if (name == null || img == null || blank(img)) throw new SacServer.ApiError("OcrFail", "图片为空，未识别到文字");
            String text = "图片" + name + "（" + img.getWidth() + "×" + img.getHeight() + "，" + data.length + "字节）的识别文字";
            JsonObject up = r.store().add("ocr_uploads", J.obj("user_id", uid == null ? 0 : uid, "name", name, "size", data.length, "text", text));
            return J.s(up, "text");
        });
    }

    /** True when every pixel has the first one's colour (within a JPEG's rounding). */
    private static boolean blank(BufferedImage img) {
        int first = img.getRGB(0, 0);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int p = img.getRGB(x, y);
                for (int shift = 0; shift < 24; shift += 8) {
                    if (Math.abs((p >> shift & 0xff) - (first >> shift & 0xff)) > 16) return false;
                }
            }
        }
        return true;
    }
}
