/*
 * Edits the answer text for one subjective essay question and hands it back to the fragment that
 * opened it. launch packs the paper id, question id, word limit and prior answer into extras;
 * onCreate reads them, fills the editor and attaches a counter against the limit. Leaving with
 * changed text asks whether to save, and saving text longer than the limit first shows a warning
 * that still allows saving. save() writes the text through EssayAnswerDao and returns it as the
 * "content" extra with RESULT_OK before finishing.
 */
package com.soldedor.gzk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.soldedor.gzk.dao.EssayAnswerDao;
import com.soldedor.gzk.dialog.CommonSymmetryDescDialog;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.ActivityEssaySubjectiveEditBinding;
import com.soldedor.sac.utils.CommonTextWatcher;

public class EssaySubjectiveEditActivity extends BaseActivity {
    private ActivityEssaySubjectiveEditBinding binding;
    private int mPaperId;
    private int maxNum;
    private int mQid;
    private String preContent;

    /**
     * Starts through the fragment for a result, so the fragment's onActivityResult receives the
     * saved text under "content"; maxNum is the limit that onClickSave checks.
     */
    public static void launch(Fragment fragment, int requestCode, int paperId, int mQid, String content, int maxNum) {
        Intent intent = new Intent(fragment.requireContext(), EssaySubjectiveEditActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("qid", mQid);
        intent.putExtra("maxNum", maxNum);
        intent.putExtra("content", content);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Missing extras fall back to 0 and a null preContent; with maxNum 0, any non-empty answer
     * counts as over the limit.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mPaperId = intent.getIntExtra("paperId", 0);
        mQid = intent.getIntExtra("qid", 0);
        maxNum = intent.getIntExtra("maxNum", 0);
        preContent = intent.getStringExtra("content");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the keyboard on entry and resizes the layout above it, so the editor and counter
        // stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = ActivityEssaySubjectiveEditBinding.inflate(getLayoutInflater());
        setStatusBarWithKeyboard(binding.toolBar);
        setContentView(binding.getRoot());

        binding.backImage.setOnClickListener((v) -> onClickBack());
        binding.saveBtn.setOnClickListener((v) -> onClickSave());
        binding.nestedScrollView.setBackground(ShapeUtils.createFillShape("#FFFFFF", 8));

        handleIntent();
        binding.myAnswerText.setText(preContent);
        // Attached after the prefilled text is set; the count label gets maxNum and a second
        // colour, the same red used for the limit in showOverDialog.
        CommonTextWatcher.obtain()
                .text(binding.myAnswerText, "#FF333333", "#FF999999")
                .num(binding.contentNumText, maxNum, "#FF333333", "#FFFF6D6D")
                .watch();
        // Places the cursor at the end of the prefilled answer, or at 0 when none was passed.
        binding.myAnswerText.setSelection(preContent == null ? 0 : preContent.length());
        binding.myAnswerText.requestFocus();
    }

    private void onClickBack() {
        hideKeyboard();
        Editable text = binding.myAnswerText.getText();
        String content = text == null ? "" : text.toString();
        // Compared with the text received at launch; when no content extra was passed, preContent
        // is null, so even an empty editor differs and the save dialog appears.
        if (content.equals(preContent)) {
            finish();
        } else {
            showSaveDialog();
        }
    }

    private void onClickSave() {
        hideKeyboard();
        Editable text = binding.myAnswerText.getText();
        String content = text == null ? "" : text.toString();
        // Length counts the string's chars, e.g. 1201 characters against a maxNum of 1200 opens
        // the over-limit dialog instead of saving.
        if (content.length() > maxNum) {
            showOverDialog();
        } else {
            save();
        }
    }

    /**
     * The discard button finishes without a result; the save button re-enters onClickSave, so an
     * over-limit answer still meets the word-limit dialog.
     */
    private void showSaveDialog() {
        new CommonSymmetryDescDialog(this)
                .description("你有作答没有保存，是否保存")
                .grayButton("不保存")
                .greenButton("保存")
                .grayButtonClick(dialog -> {
                    dialog.dismiss();
                    finish();
                })
                .greenButtonClick(dialog -> {
                    dialog.dismiss();
                    onClickSave();
                })
                .show();
    }

    /**
     * Only the digits of maxNum get the red colour: start and end bracket the appended number,
     * e.g. maxNum 800 colours the three characters between them. The gray button saves anyway; the
     * green one only closes the dialog, so editing continues.
     */
    private void showOverDialog() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("本题限制的字数为");
        int start = builder.length();
        builder.append(String.valueOf(maxNum));
        int end = builder.length();
        builder.append("字\n超出的字数将不参与评分");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF6D6D")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        new CommonSymmetryDescDialog(this)
                .description(builder)
                .grayButton("坚持保存")
                .greenButton("返回修改")
                .grayButtonClick(dialog -> {
                    dialog.dismiss();
                    save();
                })
                .greenButtonClick(Dialog::dismiss)
                .show();
    }

    /**
     * The DAO is closed right after the write, and the same text goes back to the caller as the
     * "content" extra.
     */
    private void save() {
        Editable text = binding.myAnswerText.getText();
        String content = text == null ? "" : text.toString();
        EssayAnswerDao dao = new EssayAnswerDao();
        dao.save(mPaperId, mQid, content, 0);
        dao.close();
        Intent intent = new Intent();
        intent.putExtra("content", content);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Re-reads the extras into the fields only; the editor text and counter set up in onCreate are
     * not rebuilt.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent();
    }

    /**
     * System back goes through the same unsaved-change check as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        onClickBack();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboard();
    }

    private void hideKeyboard() {
        Utils.hideKeyBroad((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE), binding.myAnswerText);
    }
}
