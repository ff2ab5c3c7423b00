/*
 * Shows one essay sub-question next to its reading material in a vertically split screen, and lets
 * the user answer in one of three modes: a default read-only mode, typing in the app, or
 * photographing paper and editing the recognized text. The chosen mode is stored under one MMKV
 * key that is not tied to the question, and it decides which of three lazily inflated layouts and
 * which bottom bar are visible. onAnswerChanged applies the current mode again after a quote or an
 * edit-screen result. On startup a chain of one-time guide dialogs runs in order (mode chooser,
 * long-press guide, app prompt) and ends by possibly opening the keyboard. SelectTextHelper lets
 * text in the material and question views be marked, copied or quoted into the answer, and
 * DragTouchListener resizes the two panes.
 */
package com.soldedor.gzk.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.soldedor.gzk.activity.EssaySubjectiveCameraActivity;
import com.soldedor.gzk.activity.EssaySubjectiveEditActivity;
import com.soldedor.gzk.activity.EssaySubjectiveQActivity;
import com.soldedor.gzk.bean.EssayPaper;
import com.soldedor.gzk.bean.GzkEssayAnswer;
import com.soldedor.gzk.bean.Mark;
import com.soldedor.gzk.bean.RichTextBackground;
import com.soldedor.gzk.camera.Album;
import com.soldedor.gzk.dao.EssayAnswerDao;
import com.soldedor.gzk.dialog.CommonPermissionDialog;
import com.soldedor.gzk.dialog.CommonSymmetryDescDialog;
import com.soldedor.gzk.dialog.EssayMarkDelRefPop;
import com.soldedor.gzk.dialog.EssaySelectPop;
import com.soldedor.gzk.dialog.GzkEssayAppPromptDialog;
import com.soldedor.gzk.dialog.GzkEssayAppQuestionDialog;
import com.soldedor.gzk.dialog.GzkEssayCameraDialog;
import com.soldedor.gzk.dialog.GzkEssayLongClickGuideDialog;
import com.soldedor.gzk.dialog.GzkEssaySubTypeDialog;
import com.soldedor.gzk.dialog.GzkOcrDialog;
import com.soldedor.gzk.log.GzkEvents;
import com.soldedor.gzk.utils.BitmapUtils;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.ToastUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.gzk.view.RichTextView;
import com.soldedor.gzk.view.text.SelectAbility;
import com.soldedor.gzk.view.text.TextLayoutUtil;
import com.soldedor.mobevent.event.annotation.MobEvent;
import com.soldedor.sac.module.databinding.FragmentEssaySubQuestionBinding;
import com.soldedor.sac.module.databinding.GzkPopAatQuestionDragBinding;
import com.soldedor.sac.module.databinding.ItemEssaySubQuestionAppBinding;
import com.soldedor.sac.module.databinding.ItemEssaySubQuestionDefBinding;
import com.soldedor.sac.module.databinding.ItemEssaySubQuestionPaperBinding;
import com.soldedor.sac.module.databinding.PopEssaySelectBinding;
import com.soldedor.sac.utils.CommonTextWatcher;
import com.soldedor.sac.utils.KeyboardStateListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class EssaySubQuestionFragment extends BaseFragment implements GzkEssayCameraDialog.Callback, OnRefCallback {

    /**
     * Answer modes. The value is what MMKV stores and what onSubmit reports in its event, so
     * existing numbers keep their meaning across launches.
     */
    private final int DEFAULT_TYPE = 0;
    private final int APP_TYPE = 1;
    private final int PAPER_TYPE = 2;

    /**
     * Request codes for onActivityResult, which dispatches on the code alone, so each must stay
     * distinct.
     */
    private static final int REQUEST_CAMERA_PHOTO = 1;
    private static final int REQUEST_ALBUM_PHOTO = 2;
    private static final int REQUEST_EDIT = 3;
    private FragmentEssaySubQuestionBinding activityBinding;
    /**
     * The three item bindings stay null until their stub is first inflated by initApp, initPaper
     * or initDef, and are reused afterwards because a stub inflates only once.
     */
    private ItemEssaySubQuestionAppBinding appBinding;
    private EssayPaper.Question question;
    private int mResourceId;
    private int mPaperId;
    /**
     * Only setAnswer writes this field, so the enabled state of the submit buttons always follows
     * whether it is empty.
     */
    private String mAnswer;

    private CommonTextWatcher.Callback textWatcher;
    private String material;
    private ItemEssaySubQuestionPaperBinding paperBinding;
    private ItemEssaySubQuestionDefBinding defBinding;
    private DragTouchListener dragTouchListener;
    /**
     * True until the startup dialog chain reaches showKeyBoard. While it is true, initAppViews
     * leaves opening the keyboard to that chain.
     */
    private boolean isLoading = true;
    private KeyboardStateListener keyboardStateListener;
    private int mAnswerType;

    /**
     * getArgs reads these arguments back in onViewCreated. The question is dereferenced for its id
     * and stems by getMyAnswer and every init method.
     */
    public static EssaySubQuestionFragment newInstance(int resourceId, int paperId, EssayPaper.Question question, String material) {
        Bundle args = new Bundle();
        args.putInt("resourceId", resourceId);
        args.putInt("paperId", paperId);
        args.putParcelable("question", question);
        args.putString("material", material);
        EssaySubQuestionFragment fragment = new EssaySubQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false only when there is no arguments bundle at all, in which case onViewCreated
     * leaves the view empty. Missing keys read as 0 or null.
     */
    private boolean getArgs() {
        Bundle args = getArguments();
        if (args == null) return false;
        mResourceId = args.getInt("resourceId");
        mPaperId = args.getInt("paperId");
        question = args.getParcelable("question");
        material = args.getString("material");
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityBinding = FragmentEssaySubQuestionBinding.inflate(inflater);
        return activityBinding.getRoot();
    }

    /**
     * Order matters here: the answer is loaded before initView because initApp and initPaper
     * branch on whether mAnswer is empty. The guide chain starts 2050 ms later, and showTypeDialog
     * checks getContext in case the fragment was detached in the meantime.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!getArgs()) return;
        setAnswer(getMyAnswer());
        mAnswerType = getAnswerType();
        initView();
        activityBinding.getRoot().postDelayed(this::showTypeDialog, 2050L);
    }

    /**
     * Picking the mode that is already active does nothing. Otherwise the choice is persisted, so
     * later questions start in it, and the paper layout replaces the current one.
     */
    public void chosePaperType() {
        if (mAnswerType == PAPER_TYPE) return;
        mAnswerType = PAPER_TYPE;
        saveAnswerType(PAPER_TYPE);
        initPaper();
    }

    public void choseAppType() {
        if (mAnswerType == APP_TYPE) return;
        mAnswerType = APP_TYPE;
        saveAnswerType(APP_TYPE);
        initApp();
    }

    /**
     * Enables the submit buttons in all three bottom bars only for non-empty text, so "" disables
     * them and "a" enables them, then stores the text.
     */
    private void setAnswer(String answer) {
        boolean enableButton = !TextUtils.isEmpty(answer);
        activityBinding.bottomContainer.appSubmitBtn.setEnabled(enableButton);
        activityBinding.bottomContainer.appSubmitBtn2.setEnabled(enableButton);
        activityBinding.bottomContainer.cameraSubmitBtn.setEnabled(enableButton);
        mAnswer = answer;
    }

    /**
     * One key serves every question, so the mode chosen on one question is where the next one
     * starts. DEFAULT_TYPE is returned when nothing has been saved.
     */
    private int getAnswerType() {
        return MMKV.defaultMMKV().getInt("ESSAY_SUBJECTIVE_ANSWER_TYPE", DEFAULT_TYPE);
    }

    private void saveAnswerType(int type) {
        MMKV.defaultMMKV().putInt("ESSAY_SUBJECTIVE_ANSWER_TYPE", type);
    }

    /**
     * First step of the guide chain: type dialog, then showLongClickDialog, then showPromptDialog,
     * then showKeyBoard. Each step skips ahead when its MMKV flag is already set. When the host is
     * not EssaySubjectiveQActivity, the chain stops here and the later steps are not reached.
     */
    private void showTypeDialog() {
        if (getContext() == null) return;
        boolean hasSet = MMKV.defaultMMKV().getBoolean("ESSAY_SUBJECTIVE_TYPE_GUIDE", false);
        if (hasSet) {
            showLongClickDialog();
            return;
        }
        FragmentActivity activity = requireActivity();
        if (!(activity instanceof EssaySubjectiveQActivity)) return;
        int[] position = ((EssaySubjectiveQActivity) activity).getSettingPosition();
        // The mode dialog is built over a blurred screenshot of the current screen, together with
        // the settings position taken from the activity.
        Bitmap bitmap = Utils.getScreenShotWithStatusBar(requireActivity());
        Bitmap blur = Utils.createBlurBitmap(requireContext(), bitmap);
        GzkEssaySubTypeDialog dialog = new GzkEssaySubTypeDialog(requireContext(), blur, position, new GzkEssaySubTypeDialog.Callback() {
            @Override
            public void onChoseAppType() {
                // The guide flag is set only when a mode is actually picked. Closing the dialog
                // without a choice leaves the flag false, so the dialog appears again next time.
                MMKV.defaultMMKV().putBoolean("ESSAY_SUBJECTIVE_TYPE_GUIDE", true);
                choseAppType();
            }

            @Override
            public void onChosePaperType() {
                MMKV.defaultMMKV().putBoolean("ESSAY_SUBJECTIVE_TYPE_GUIDE", true);
                chosePaperType();
            }
        });
        // Dismissal continues the chain whether or not a mode was picked, and also tells the
        // activity to mark its setting entry.
        dialog.setOnDismissListener(dialogInterface -> {
            showLongClickDialog();
            ((EssaySubjectiveQActivity) activity).setSettingRedPoint();
        });
        dialog.show();
    }

    /**
     * Second step of the chain. It shows the long-press guide only while its flag is false, and
     * either way it continues with showPromptDialog.
     */
    private void showLongClickDialog() {
        if (getContext() == null) return;
        boolean hasShow = MMKV.defaultMMKV().getBoolean("ESSAY_SUBJECTIVE_LONG_PRESS", false);
        if (hasShow) {
            showPromptDialog();
            return;
        }
        GzkEssayLongClickGuideDialog dialog = new GzkEssayLongClickGuideDialog(requireContext());
        dialog.setOnDismissListener(dialogInterface -> showPromptDialog());
        dialog.show();
    }

    /**
     * The app prompt appears only in APP_TYPE and only while its flag is false. Both branches end
     * in showKeyBoard.
     */
    private void showPromptDialog() {
        if (mAnswerType == APP_TYPE && !MMKV.defaultMMKV().getBoolean("ESSAY_SUBJECTIVE_APP_PROMPT", false)) {
            GzkEssayAppPromptDialog dialog = new GzkEssayAppPromptDialog(requireContext());
            dialog.setOnDismissListener(dialogInterface -> showKeyBoard());
            dialog.show();
        } else {
            showKeyBoard();
        }
    }

    /**
     * Ends the startup chain by clearing isLoading. The keyboard opens only for an empty answer in
     * app mode, where appBinding has already been inflated by initApp.
     */
    private void showKeyBoard() {
        isLoading = false;
        if (mAnswerType == APP_TYPE && TextUtils.isEmpty(mAnswer)) {
            Utils.showKeyBroad((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE), appBinding.myAnswerEdit);
        }
    }

    /**
     * Material and drag setup run once here. The switch then shows the layout for the stored mode,
     * and an unrecognised stored value shows none of them.
     */
    private void initView() {
        initMaterial();
        initDrag();
        switch (mAnswerType) {
            case DEFAULT_TYPE:
                initDef();
                break;
            case APP_TYPE:
                initApp();
                break;
            case PAPER_TYPE:
                initPaper();
                break;
        }
    }

    private void initMaterial() {
        // Marks on the material are stored with from 0, the question stem with 1 and the brief
        // stem in app mode with 2, so marks on the same question stay separate per view.
        activityBinding.materialContainer.tvContent.setContent(material);
        new SelectTextHelper(mPaperId, question.id, 0, activityBinding.materialContainer.tvContent, this).start();
        // The top strip and the toolbar turn white once the material is scrolled, and go back to
        // this default color only when scrollY is 0 again.
        int defaultColor = Color.parseColor("#FFF0F0F2");
        activityBinding.materialContainer.materialScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            activityBinding.materialContainer.topView.setBackgroundColor(scrollY != 0 ? Color.WHITE : defaultColor);
            ((EssaySubjectiveQActivity) requireActivity()).setToolbarColor(scrollY != 0 ? Color.WHITE : defaultColor);
        });
    }

    /**
     * The drag handle resizes the question and material panes. The listener is kept so the
     * app-mode keyboard callback can also call setWeight.
     */
    private void initDrag() {
        dragTouchListener = new DragTouchListener(requireContext(),
                activityBinding.container,
                activityBinding.questionContainer.getRoot(),
                activityBinding.materialContainer.getRoot(),
                activityBinding.questionContainer.ivDrag,
                activityBinding.materialContainer.topView,
                activityBinding.questionContainer.maskView);
        activityBinding.questionContainer.flDrag.setOnTouchListener(dragTouchListener);
    }

    /**
     * Each init method hides the other two layouts, inflates its own stub on first use and
     * refreshes the content. The default mode shows the stem with no bottom bar.
     */
    private void initDef() {
        if (paperBinding != null) {
            paperBinding.getRoot().setVisibility(View.GONE);
        }
        if (appBinding != null) {
            appBinding.getRoot().setVisibility(View.GONE);
        }
        if (defBinding == null) {
            defBinding = ItemEssaySubQuestionDefBinding.bind(activityBinding.questionContainer.def.inflate());
        }
        activityBinding.questionContainer.def.setVisibility(View.VISIBLE);
        defBinding.questionText.setContent(question.stem);
        new SelectTextHelper(mPaperId, question.id, 1, defBinding.questionText, this).start();

        hideBottomViews();
    }

    /**
     * With no answer, only the camera bar is shown. With an answer, the text is shown read-only
     * and tapping it opens the edit screen, while the bar offers another photo or submit. Both
     * branches first clear the bar area, so only one bar child is visible.
     */
    private void initPaper() {
        if (defBinding != null) {
            defBinding.getRoot().setVisibility(View.GONE);
        }
        if (appBinding != null) {
            appBinding.getRoot().setVisibility(View.GONE);
        }
        if (paperBinding == null) {
            paperBinding = ItemEssaySubQuestionPaperBinding.bind(activityBinding.questionContainer.paper.inflate());
        }
        activityBinding.questionContainer.paper.setVisibility(View.VISIBLE);
        paperBinding.questionText.setContent(question.stem);
        new SelectTextHelper(mPaperId, question.id, 1, paperBinding.questionText, this).start();
        if (TextUtils.isEmpty(mAnswer)) {
            paperBinding.myAnswerTextContainer.setVisibility(View.GONE);
            paperBinding.myAnswerContent.setVisibility(View.GONE);
            hideBottomViews();
            activityBinding.bottomContainer.bottomCameraContainer.setVisibility(View.VISIBLE);
            activityBinding.bottomContainer.bottomCameraBtn.setOnClickListener((view) -> onClickCameraAnswer());
        } else {
            paperBinding.myAnswerTextContainer.setVisibility(View.VISIBLE);
            paperBinding.myAnswerContent.setVisibility(View.VISIBLE);
            paperBinding.myAnswerContent.setBackground(ShapeUtils.createFillShape("#FFF5F5F5", 8));
            paperBinding.myAnswerContent.setText(mAnswer);
            paperBinding.myAnswerContent.setOnClickListener((view -> onClickEditPage(mAnswer)));
            hideBottomViews();
            activityBinding.bottomContainer.bottomCameraSubmitContainer.setVisibility(View.VISIBLE);
            activityBinding.bottomContainer.cameraAnswerContainer.setOnClickListener((view) -> onClickCameraAnswer());
            activityBinding.bottomContainer.cameraSubmitBtn.setOnClickListener((view) -> submitAnswer());
        }

    }

    /**
     * Shows the brief stem, plus a button that hides the keyboard and opens the full stem in a
     * dialog, then picks the edit or read-only view from whether the answer is empty.
     */
    private void initApp() {
        if (defBinding != null) {
            defBinding.getRoot().setVisibility(View.GONE);
        }
        if (paperBinding != null) {
            paperBinding.getRoot().setVisibility(View.GONE);
        }
        if (appBinding == null) {
            appBinding = ItemEssaySubQuestionAppBinding.bind(activityBinding.questionContainer.app.inflate());
        }
        activityBinding.questionContainer.app.setVisibility(View.VISIBLE);
        appBinding.coreText.setContent(question.stem_brief);
        new SelectTextHelper(mPaperId, question.id, 2, appBinding.coreText, this).start();
        appBinding.checkQBtn.setOnClickListener(view -> {
            hideKeyboard();
            new GzkEssayAppQuestionDialog(view.getContext(), question.stem).show();
        });
        initAppViews(TextUtils.isEmpty(mAnswer));
    }

    /**
     * When isEdit is true, the inline editor is shown. When it is false, the saved answer is shown
     * read-only with continue and submit buttons, and continue calls back here with true.
     */
    private void initAppViews(boolean isEdit) {
        if (isEdit) {
            appBinding.myAnswerTextContainer.setVisibility(View.GONE);
            appBinding.myAnswerContent.setVisibility(View.GONE);
            appBinding.myAnswerEdit.setVisibility(View.VISIBLE);
            appBinding.myAnswerEdit.setText(mAnswer);
            // Puts the cursor after the existing text so that typing appends to it.
            appBinding.myAnswerEdit.setSelection(mAnswer.length());
            appBinding.myAnswerEdit.setBackground(ShapeUtils.createFillShape("#FFF5F5F5", 8));
            // The watcher and the keyboard listener are created once per fragment, although this
            // branch runs on every return to edit mode. Each text change passes through setAnswer
            // and is saved to the database straight away.
            if (textWatcher == null) {
                textWatcher = s -> {
                    setAnswer(s.toString());
                    EssayAnswerDao answerDao = new EssayAnswerDao();
                    answerDao.save(mPaperId, question.id, s.toString(), 0);
                    answerDao.close();
                };
                // Also binds the counter in the bottom bar to question.limit_words.
                CommonTextWatcher.obtain()
                        .text(appBinding.myAnswerEdit, "#FF333333", "#FF999999")
                        .num(activityBinding.bottomContainer.contentNumText, question.limit_words, "#FF333333", "#FFFF6D6D")
                        .watch(textWatcher);
            }
            hideBottomViews();
            activityBinding.bottomContainer.bottomAppSubmitContainer.setVisibility(View.VISIBLE);
            activityBinding.bottomContainer.appSubmitBtn.setOnClickListener((view) -> submitAnswer());
            activityBinding.bottomContainer.expandBtn.setOnClickListener((view -> onClickEditPage(mAnswer)));
            if (keyboardStateListener == null) {
                keyboardStateListener = new KeyboardStateListener(requireActivity());
                keyboardStateListener.register(new KeyboardStateListener.Callback() {
                    @Override
                    public void onKeyBoardShow(int keyboardHeight) {
                        // When the keyboard appears, the question pane is pushed to weight 100.
                        // setWeight clamps this to its maximum, leaving the material only its top
                        // strip, the handle height and 8dp.
                        dragTouchListener.setWeight(100);
                    }

                    @Override
                    public void onKeyBoardHidden() {

                    }
                });
            }
            // During the startup chain, the keyboard is left to showKeyBoard. Later it opens 200
            // ms after the editor has been made visible.
            if (!isLoading) {
                appBinding.myAnswerEdit.postDelayed(() -> Utils.showKeyBroad((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE), appBinding.myAnswerEdit), 200L);
            }
        } else {
            appBinding.myAnswerTextContainer.setVisibility(View.VISIBLE);
            appBinding.myAnswerContent.setVisibility(View.VISIBLE);
            appBinding.myAnswerEdit.setVisibility(View.GONE);
            appBinding.myAnswerContent.setBackground(ShapeUtils.createFillShape("#FFF5F5F5", 8));
            appBinding.myAnswerContent.setText(mAnswer);
            appBinding.myAnswerContent.setOnClickListener((view -> onClickEditPage(mAnswer)));
            hideBottomViews();
            activityBinding.bottomContainer.appContinueContainer.setVisibility(View.VISIBLE);
            activityBinding.bottomContainer.appContinueBtn.setOnClickListener((view) -> initAppViews(true));
            activityBinding.bottomContainer.appSubmitBtn2.setOnClickListener((view -> submitAnswer()));
        }
    }

    /**
     * Every bottom bar is a direct child of the bottom FrameLayout. Hiding all the children lets
     * callers then show exactly one bar.
     */
    private void hideBottomViews() {
        FrameLayout layout = activityBinding.bottomContainer.getRoot();
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setVisibility(View.GONE);
        }
    }

    /**
     * Returns "" when no answer row exists for this paper and question, and callers treat "" as no
     * answer.
     */
    private String getMyAnswer() {
        EssayAnswerDao answerDao = new EssayAnswerDao();
        GzkEssayAnswer answer = answerDao.get(mPaperId, question.id);
        answerDao.close();
        return answer == null ? "" : answer.answer;
    }

    /**
     * Does nothing when detached, and passes null to Utils.hideKeyBroad when the app layout was
     * never inflated.
     */
    public void hideKeyboard() {
        if (getContext() == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Utils.hideKeyBroad(inputMethodManager, appBinding == null ? null : appBinding.myAnswerEdit);
    }

    /**
     * Opens the source chooser. This fragment receives the user's choice through
     * onClickTakePicture or onClickPhotoAlbum.
     */
    private void onClickCameraAnswer() {
        new GzkEssayCameraDialog(requireContext(), this).show();
    }

    /**
     * Launches the camera screen only once the camera permission is granted through the dialog.
     * Its recognized text comes back to onActivityResult under REQUEST_CAMERA_PHOTO.
     */
    @Override
    public void onClickTakePicture() {
        CommonPermissionDialog permissionDialog = new CommonPermissionDialog(requireContext());
        permissionDialog.permissionName(Manifest.permission.CAMERA);
        permissionDialog.permissionDesc("拍照进行文字识别，需要开启相机权限");
        permissionDialog.applyAndRequest(this, () -> EssaySubjectiveCameraActivity.launch(this, REQUEST_CAMERA_PHOTO));
    }

    /**
     * Album picking is limited to one image, and the result comes back under REQUEST_ALBUM_PHOTO.
     */
    @Override
    public void onClickPhotoAlbum() {
        CommonPermissionDialog permissionDialog = new CommonPermissionDialog(requireContext());
        permissionDialog.permissionName(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionDialog.permissionDesc("从相册中选择图片进行文字识别，需要开启读取相册权限");
        permissionDialog.applyAndRequest(this, () -> Album.jumpAlbum(this, REQUEST_ALBUM_PHOTO, 1, "一次只能选择一张图片"));
    }

    /**
     * Runs text recognition on the picked image. Success passes the text on to onGetPhotoText, and
     * redo starts album picking again.
     */
    private void onGetAlbumPhoto(Bitmap bitmap) {
        GzkOcrDialog dialog = new GzkOcrDialog(requireActivity(), true, bitmap, new GzkOcrDialog.Callback() {
            @Override
            public void onOcrSuccess(String content) {
                onGetPhotoText(content);
            }

            @Override
            public void onRedo() {
                onClickPhotoAlbum();
            }
        });
        dialog.show();
    }

    /**
     * Recognized text is appended to the current answer: "abc" plus "def" opens the edit screen
     * with "abcdef". mAnswer itself changes only when that screen returns.
     */
    private void onGetPhotoText(String content) {
        onClickEditPage(mAnswer + content);
        ToastUtils.toast(requireContext(), "识别成功");
    }

    /**
     * The edit screen also receives the word limit, and it returns the final text as "content"
     * under REQUEST_EDIT.
     */
    private void onClickEditPage(String content) {
        EssaySubjectiveEditActivity.launch(this, REQUEST_EDIT, mPaperId, question.id, content, question.limit_words);
    }

    /**
     * Only RESULT_OK results that carry data are handled. Only the first picked image is used, and
     * an image that fails to load is dropped without notice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALBUM_PHOTO && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            List<Uri> uris = Album.obtainPicUris(data);
            if (uris != null && uris.size() > 0) {
                Uri uri = uris.get(0);
                Bitmap bitmap = BitmapUtils.loadBitmapFromUri(requireContext(), uri);
                if (bitmap != null) {
                    onGetAlbumPhoto(bitmap);
                }
            }
        } else if (requestCode == REQUEST_CAMERA_PHOTO && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            String s = data.getStringExtra("text");
            onGetPhotoText(s);
        } else if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            String content = data.getStringExtra("content");
            onAnswerChanged(content);
        }
    }

    /**
     * Quoting appends the selected text to the answer, treating an empty answer as "", so "ab"
     * plus "cd" becomes "abcd". The view is then rebuilt through onAnswerChanged.
     */
    @Override
    public void onRefText(String refText) {
        setAnswer((TextUtils.isEmpty(mAnswer) ? "" : mAnswer) + refText);
        onAnswerChanged(mAnswer);
    }

    /**
     * In the default mode, any answer moves the user into app mode and saves that choice, because
     * the default layout has no answer view. Paper mode is redrawn with the new text. App mode
     * returns to the editor only if the answer became empty.
     */
    private void onAnswerChanged(String answer) {
        setAnswer(answer);
        switch (mAnswerType) {
            case DEFAULT_TYPE:
                mAnswerType = APP_TYPE;
                saveAnswerType(APP_TYPE);
                initApp();
                break;
            case PAPER_TYPE:
                initPaper();
                break;
            case APP_TYPE:
                initAppViews(TextUtils.isEmpty(mAnswer));
                break;
        }
    }

    /**
     * Asks for confirmation first. Only the green button goes on to onSubmit, and the gray one
     * just closes the dialog.
     */
    private void submitAnswer() {
        new CommonSymmetryDescDialog(requireContext())
                .description("确认交卷吗？")
                .greenButton("交卷")
                .grayButton("不交卷")
                .greenButtonClick(dialog -> {
                    dialog.dismiss();
                    onSubmit();
                }).grayButtonClick(Dialog::dismiss).show();
    }

    /**
     * The answer is handed to the parent EssaySubFragment. With no parent fragment, nothing is
     * submitted or logged. The event records the resource id, question id and mode as strings.
     */
    private void onSubmit() {
        if (getParentFragment() == null) return;
        ((EssaySubFragment) getParentFragment()).submit(mAnswer);
        MobEvent.get(GzkEvents.class).onBulkEssayPaperSubmitClick(mResourceId + "", question.id + "", mAnswerType + "");
    }

    /**
     * Unregisters the keyboard listener created in initAppViews so that it does not outlive the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keyboardStateListener != null) {
            keyboardStateListener.unregister();
        }
    }

    /**
     * Links text selection and stored marks to one RichTextView. start paints the saved marks.
     * Selecting text opens EssaySelectPop, whose choices add or remove a mark on screen and in the
     * database, copy, or quote. Tapping an existing mark opens a delete-or-quote popup. Marks are
     * keyed by paper id, question id and from, and are identified by their start and end offsets.
     */
    private static class SelectTextHelper implements SelectAbility.OnSelectCallback, RichTextView.OnClickBackground, EssaySelectPop.Callback {

        private final int paperId;
        private final int qid;
        /**
         * Which view the marks belong to, as passed by the fragment: 0 for material, 1 for the
         * question stem, 2 for the brief stem.
         */
        private final int from;
        private final RichTextView textView;
        private final OnRefCallback callback;
        private SelectAbility selectAbility;
        private EssaySelectPop pop;

        public SelectTextHelper(int paperId, int qid, int from, RichTextView textView, OnRefCallback callback) {
            this.paperId = paperId;
            this.qid = qid;
            this.from = from;
            this.textView = textView;
            this.callback = callback;
        }

        /**
         * Each saved mark becomes a background with the same range and color. Its stored type maps
         * back to a style through RichTextBackground.getStyle, the counterpart of the getType call
         * in saveMark.
         */
        public void start() {
            selectAbility = SelectAbility.with(textView)
                    .bgColor("#FFDFFFF4")
                    .selectCallback(this);
            selectAbility.apply();
            textView.addOnClickBackground(this);
            List<Mark> markList = getMarks();
            if (markList == null || markList.size() == 0) return;
            List<RichTextBackground> list = new ArrayList<>();
            for (Mark mark : markList) {
                RichTextBackground background = new RichTextBackground(mark.start(), mark.end(), mark.color(), -1, RichTextBackground.getStyle(mark.type));
                list.add(background);
            }
            textView.addBackgrounds(list);

        }

        private Context getContext() {
            return textView.getContext();
        }

        /**
         * calcPopPosition fills values with the x and y used by showAtLocation and a third value
         * passed to the popup, and returns whether the popup sits on top. Any popup still open is
         * dismissed before the new one replaces it, and the popup is told whether the range
         * already has a mark.
         */
        @Override
        public void onSelectedText(int start, int end) {
            PopEssaySelectBinding binding = PopEssaySelectBinding.inflate(LayoutInflater.from(getContext()));
            float[] values = new float[3];
            int width = Utils.dp2px(getContext(), 287);
            int height = Utils.dp2px(getContext(), 120);
            boolean isTop = TextLayoutUtil.calcPopPosition(getContext(), textView, width, height, start, end, values);
            onCancelSelect();
            pop = new EssaySelectPop(binding, width, height, values[2], isTop, textView.containsBackground(start, end), start, end, this);
            pop.showAtLocation(textView, Gravity.NO_GRAVITY, (int) values[0], (int) values[1]);
        }

        @Override
        public void onCancelSelect() {
            if (pop != null) {
                pop.dismiss();
            }
        }

        /**
         * Each of the three mark actions draws the mark, resets the selection with
         * handleDefaultState(false) and persists the mark. They differ only in style.
         */
        @Override
        public void onClickBgMark(int start, int end, int color) {
            RichTextBackground richTextBackground = new RichTextBackground(start, end, color, -1, RichTextBackground.Style.BG);
            textView.addBackground(richTextBackground);
            selectAbility.handleDefaultState(false);
            saveMark(start, end, color, RichTextBackground.Style.BG);
        }

        @Override
        public void onClickDashLineMark(int start, int end, int color) {
            RichTextBackground richTextBackground = new RichTextBackground(start, end, color, -1, RichTextBackground.Style.DASH);
            textView.addBackground(richTextBackground);
            selectAbility.handleDefaultState(false);
            saveMark(start, end, color, RichTextBackground.Style.DASH);
        }

        @Override
        public void onClickFillLineMark(int start, int end, int color) {
            RichTextBackground richTextBackground = new RichTextBackground(start, end, color, -1, RichTextBackground.Style.LINE);
            textView.addBackground(richTextBackground);
            selectAbility.handleDefaultState(false);
            saveMark(start, end, color, RichTextBackground.Style.LINE);
        }

        /**
         * Removes the drawn mark and the stored row with exactly this range. Rows with other
         * offsets stay.
         */
        @Override
        public void onClickDeleteMark(int start, int end) {
            textView.removeBackground(start, end);
            selectAbility.handleDefaultState(true);
            delMark(start, end);
        }

        /**
         * Copies the range, confirms with a toast, and then resets the selection.
         */
        @Override
        public void onClickCopy(int start, int end) {
            textView.copyText(start, end);
            ToastUtils.toast(getContext(), "复制成功");
            selectAbility.handleDefaultState(true);
        }

        /**
         * Resets the selection first, then hands the quoted text to the fragment's onRefText.
         */
        @Override
        public void onClickRef(int start, int end) {
            selectAbility.handleDefaultState(true);
            // start is an inclusive and end an exclusive character index. A range that reaches past
            // the end of the text, or a negative start, is dropped without quoting anything.
            if (callback == null || start < 0 || end > textView.getText().length()) return;
            CharSequence charSequence = textView.getText().subSequence(start, end);
            callback.onRefText(charSequence.toString());
        }

        /**
         * Tapping an existing mark opens a wider popup that shows the marked text. Its delete and
         * quote actions reuse the selection handlers with the mark's own range.
         */
        @Override
        public void onClickBackground(final RichTextBackground data) {
            float[] values = new float[3];
            int width = Utils.dp2px(getContext(), 330);
            int height = Utils.dp2px(getContext(), 124);
            boolean isTop = TextLayoutUtil.calcPopPosition(getContext(), textView, width, height, data.startPosition, data.endPosition, values);
            CharSequence charSequence = textView.getText().subSequence(data.startPosition, data.endPosition);
            EssayMarkDelRefPop pop = new EssayMarkDelRefPop(getContext(), width, height, charSequence.toString(), isTop, values[2], new EssayMarkDelRefPop.Callback() {
                @Override
                public void onClickDelMark() {
                    onClickDeleteMark(data.startPosition, data.endPosition);
                }

                @Override
                public void onClickRef() {
                    SelectTextHelper.this.onClickRef(data.startPosition, data.endPosition);
                }
            });
            pop.showAtLocation(textView, Gravity.NO_GRAVITY, (int) values[0], (int) values[1]);
        }

        /**
         * Every database access in this helper opens its own EssayAnswerDao and closes it right
         * after.
         */
        private List<Mark> getMarks() {
            EssayAnswerDao answerDao = new EssayAnswerDao();
            List<Mark> markList = answerDao.getMarks(paperId, qid, from);
            answerDao.close();
            return markList;
        }

        /**
         * The style is stored as its numeric type, together with from, so getMarks can rebuild it.
         */
        private void saveMark(int start, int end, int color, RichTextBackground.Style style) {
            EssayAnswerDao answerDao = new EssayAnswerDao();
            answerDao.saveMark(paperId, qid, new Mark(from, start, end, color, RichTextBackground.getType(style)));
            answerDao.close();
        }

        private void delMark(int start, int end) {
            EssayAnswerDao answerDao = new EssayAnswerDao();
            answerDao.deleteMark(paperId, qid, from, start, end);
            answerDao.close();
        }

    }

    /**
     * Splits the root LinearLayout between the question and material panes using weights that add
     * up to the root's weight sum. A drag turns pixel movement into weight. A tap without movement
     * beyond the touch slop either sets both panes to 50, or shows a hint if the question pane is
     * already at 50.
     */
    private static class DragTouchListener implements View.OnTouchListener {

        /**
         * Stays true from ACTION_DOWN until the finger moves further than the touch slop, so small
         * jitter still counts as a tap.
         */
        private boolean clickFlag;
        private final LinearLayout rootView;
        private final View questionContainer;
        private final View materialContainer;
        private final int mTouchSlop;
        /**
         * Touch start in screen coordinates and the question weight at that moment. Moves are
         * measured from these values, not from the previous event.
         */
        private float mY;
        private float mStartWeight;
        private final LinearLayout.LayoutParams questionParams;
        private final LinearLayout.LayoutParams materialParams;
        private final View ivDrag;
        private final View topView;
        private final View maskView;
        private final Context context;

        public DragTouchListener(Context context, LinearLayout rootView, View questionContainer, View materialContainer, View ivDrag, View topView, View maskView) {
            this.context = context;
            this.rootView = rootView;
            this.questionContainer = questionContainer;
            this.materialContainer = materialContainer;
            this.ivDrag = ivDrag;
            this.topView = topView;
            this.maskView = maskView;
            questionParams = (LinearLayout.LayoutParams) questionContainer.getLayoutParams();
            materialParams = (LinearLayout.LayoutParams) materialContainer.getLayoutParams();
            mTouchSlop = ViewConfiguration.get(rootView.getContext()).getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mY = event.getRawY();
                mStartWeight = questionParams.weight;
                clickFlag = true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The movement is scaled to weight: with a weight sum of 100 on a 1000 px root,
                // dragging down 200 px gives deltaWeight 20, so a start weight of 50 becomes 30.
                // Dragging down shrinks the question pane.
                float delta = event.getRawY() - mY;
                if (Math.abs(delta) > mTouchSlop) {
                    clickFlag = false;
                }
                float viewHeight = rootView.getHeight();
                float weightSum = rootView.getWeightSum();
                float deltaWeight = weightSum * delta / viewHeight;
                questionParams.weight = mStartWeight - deltaWeight;
                setWeight(questionParams.weight);
            } else if (event.getAction() == MotionEvent.ACTION_UP && clickFlag) {
                onClickDrag();
            }
            // Consumes every event so the handle receives the whole gesture.
            return true;
        }

        /**
         * Clamps the question weight so the material keeps its top strip, the handle height and
         * 8dp, and the question keeps the handle plus 8dp. With sum 100, height 1000 px, top strip
         * 100 px, handle 40 px and 8dp as 24 px, max is 100 - 16.4 = 83.6 and min is 6.4. The
         * material gets the remaining weight.
         */
        public void setWeight(float weight) {
            float sum = rootView.getWeightSum();
            float height = rootView.getHeight();
            float max = sum - sum * (topView.getHeight() + ivDrag.getHeight() + Utils.dp2px(context, 8)) / height;
            float min = sum * (ivDrag.getHeight() + Utils.dp2px(context, 8)) / height;
            if (weight > max) {
                questionParams.weight = max;
            } else {
                questionParams.weight = Math.max(weight, min);
            }
            questionContainer.setLayoutParams(questionParams);
            materialParams.weight = sum - questionParams.weight;
            materialContainer.setLayoutParams(materialParams);
            // The mask is hidden once the question pane has shrunk to no more than the handle plus
            // 14dp, in weight units.
            float margin = sum * (ivDrag.getHeight() + Utils.dp2px(context, 14)) / height;
            maskView.setVisibility(questionParams.weight <= margin ? View.GONE : View.VISIBLE);
        }

        /**
         * Compares against exactly 50, so only a pane already at an even split shows the hint. Any
         * other weight is reset to 50 and 50.
         */
        private void onClickDrag() {
            if (questionParams.weight == 50) {
                showDragPop(ivDrag);
            } else {
                questionParams.weight = 50;
                materialParams.weight = 50;
                questionContainer.setLayoutParams(questionParams);
                materialContainer.setLayoutParams(materialParams);
            }
        }

        /**
         * Centers a fixed 102 by 38 dp hint over the handle's on-screen rectangle and dismisses it
         * after one second.
         */
        private void showDragPop(View view) {
            GzkPopAatQuestionDragBinding binding = GzkPopAatQuestionDragBinding.inflate(LayoutInflater.from(context));
            binding.getRoot().setBackground(ShapeUtils.createFillShape("#BF000000", 8));
            PopupWindow popupWindow = new PopupWindow(binding.getRoot(), Utils.dp2px(context, 102), Utils.dp2px(context, 38));
            popupWindow.setOutsideTouchable(true);
            Rect location = new Rect();
            view.getGlobalVisibleRect(location);
            binding.getRoot().measure(0, 0);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location.centerX() - Utils.dp2px(context, 102) / 2, location.centerY() - Utils.dp2px(context, 38) / 2);
            view.postDelayed(popupWindow::dismiss, 1000L);

        }


    }
}
