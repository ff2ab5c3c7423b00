package sacserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Photo to text (paper/camera OcrActivity): POST /bank/module/ocr/image with the cropped image as the
 * multipart part "file". No text recognition can be had here: the text answered is made from the
 * uploaded file itself (its name and size), and each upload is kept ("ocr_uploads": user_id, name,
 * size, text). An empty upload (no file part, or one of 0 bytes) answers an error.
 */
public final class OcrEndpoints implements Endpoints {

    @Override
    public void register(SacServer s) {
        s.post("/bank/module/ocr/image", r -> {
            Integer uid = r.userOrNull();
            String name = null;
            int size = 0;
            for (Map.Entry<String, String> f : r.files.entrySet()) {
                if (f.getKey().startsWith("file#")) {
                    name = f.getValue();
                    size = r.fileSizes.get(f.getKey());
                }
            }
            if (name == null || size == 0) throw new SacServer.ApiError("OcrFail", "图片为空，未识别到文字");
            String text = "图片" + name + "（" + size + "字节）的识别文字";
            JsonObject up = r.store().add("ocr_uploads", J.obj("user_id", uid == null ? 0 : uid, "name", name, "size", size, "text", text));
            return J.s(up, "text");
        });
    }
}
