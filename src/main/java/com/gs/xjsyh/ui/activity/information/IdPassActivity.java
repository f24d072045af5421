/*
 * Displays an identity record passed in as a serialized extra: the name and ID card number go into
 * the text fields, and two icons show whether the face and ID card checks passed. Callers build
 * the launch intent with getReturnIntent, which stores the record under the key that initData
 * reads back. onCreate inflates the layout, injects the views, then runs initView, initData and
 * initListener in that order. The last of these wires the finish icon to close the screen and sets
 * up the ID number spacing watcher. Touching outside the views hides the soft keyboard.
 */
package com.gs.xjsyh.ui.activity.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.inface.edittext.AddSpaceTextWatcher;
import com.gs.xjsyh.manager.BaseActivity;

public class IdPassActivity extends BaseActivity {


    @InjectView(R.id.id_pass_et_realName)
    EditText idPassEtRealName;
    @InjectView(R.id.id_pass_et_idCard)
    EditText idPassEtIdCard;
    @InjectView(R.id.id_pass_iv_facePass)
    ImageView idPassIvFacePass;
    @InjectView(R.id.id_pass_iv_idPass)
    ImageView idPassIvIdPass;
    @InjectView(R.id.id_pass_tv_commit)
    TextView idPassTvCommit;
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    private GetUserBean.Model.Identity identity ;
    private AddSpaceTextWatcher setSpaceTypeID;

    /**
     * The key "identity" must match the one read in initData; a null identity is stored as well,
     * and initData then skips filling the views.
     */
    public static Intent getReturnIntent(Context context,GetUserBean.Model.Identity identity){
        Intent intent = new Intent(context,IdPassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("identity", identity);
        intent.putExtras(bundle);
        return intent ;
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_id_pass);
        ButterKnife.inject(this);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("身份认证");
    }

    private void initData() {
        identity = (GetUserBean.Model.Identity) getIntent().getSerializableExtra("identity");
        // The views are filled only when a record exists with a non-empty real name; otherwise the
        // layout's defaults remain.
        if (identity!=null && !TextUtils.isEmpty(identity.getRealName())){
            idPassEtRealName.setText(identity.getRealName());
            idPassEtIdCard.setText(identity.getIdCardNo());
            // Only the exact string "success" shows the passed icon; any other value, null
            // included, shows the not-passed icon, and calling equals on the literal avoids a null
            // dereference.
            if ("success".equals(identity.getIdFaceAuth())) {
                idPassIvFacePass.setImageResource(R.mipmap.icon_face_passed);
            } else {
                idPassIvFacePass.setImageResource(R.mipmap.icon_face_no_pass);
            }
            if ("success".equals(identity.getIdCardAuth())) {
                idPassIvIdPass.setImageResource(R.mipmap.icon_id_passed);
            } else {
                idPassIvIdPass.setImageResource(R.mipmap.icon_id_no_pass);
            }
        }
    }

    private void initListener() {
        ivFinish.setOnClickListener(this);

        // The watcher is built around the ID card field, kept in a field, and switched to ID card
        // number spacing right after construction.
        setSpaceTypeID = new AddSpaceTextWatcher(idPassEtIdCard, 21);
        setSpaceTypeID.setSpaceType(AddSpaceTextWatcher.SpaceType.IDCardNumberType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_finish://finish
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idPassEtRealName.getWindowToken(), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null
                    && this.getCurrentFocus().getWindowToken() != null) {
                hideInputMethod();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
