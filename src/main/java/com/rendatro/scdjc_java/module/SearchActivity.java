/*
 * Loads the full adviser list once and filters it locally by name as the user types. initData
 * fills allPubers, and filterPubers copies the matches into shownPubers, the list the adapter was
 * built on, then switches the status view between content and empty and notifies the adapter.
 * Keystrokes go into an Rx stream that waits for 300 ms of quiet before filtering on the main
 * thread. Both subscriptions are registered with addDisposable.
 */
package com.rendatro.scdjc_java.module;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.PuberAdapter;
import com.rendatro.scdjc_java.base.BaseDisposableActivity;
import com.rendatro.scdjc_java.bean.PuberData;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.net.exception.ErrorStatus;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;
import com.rendatro.scdjc_java.view.MultipleStatusView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchActivity extends BaseDisposableActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    //服务号列表
    private List<PuberData> allPubers = new ArrayList<>();
    /**
     * The adapter holds this same instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<PuberData> shownPubers = new ArrayList<>();
    private PuberAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        statusView = multipleStatusView;
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new PuberAdapter(shownPubers);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // The position indexes shownPubers, the filtered list, not allPubers.
        adapter.setOnItemClickListener((parent, view, position) -> {
            Intent intent = new Intent(this, PuberActivity.class);
            intent.putExtra("puber_id", shownPubers.get(position).id);
            intent.putExtra("puber_name", shownPubers.get(position).tUser.uName);
            startActivity(intent);
        });
        //实时进行搜索
        Disposable disposable = Observable
                .create((ObservableOnSubscribe<String>) emitter -> {
                    //监听输入框内容的变化
                    etContent.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        // Emits the field's whole current text, not just the changed part.
                        @Override
                        public void afterTextChanged(Editable s) {
                            String content = etContent.getText().toString();
                            emitter.onNext(content);
                        }
                    });
                })
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> filterPubers(s));
        addDisposable(disposable);
    }

    private void filterPubers(String content) {
        shownPubers.clear();
        // An empty query shows every adviser.
        if (content.isEmpty()) {
            shownPubers.addAll(allPubers);
        } else {
            for (PuberData puber : allPubers) {
                // A case-sensitive substring match on the user name: "an" matches a name
                // containing "an" but not one containing only "AN".
                if (puber.tUser.uName.contains(content)) {
                    shownPubers.add(puber);
                }
            }
        }
        if (shownPubers.isEmpty()) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // The loading view stays until showPubers or showError replaces it.
        multipleStatusView.showLoading();
        Disposable disposable = RetrofitManager.netService()
                .getAllAdvisers()
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(puberDataList -> showPubers(puberDataList), throwable -> showError(throwable));
        addDisposable(disposable);
    }

    private void showError(Throwable e) {
        // The user sees the message as a toast whichever status view follows.
        showToast(e.getMessage());
        // A network error gets the no-network view, and any other code gets the generic error
        // view.
        if (ExceptionHandle.errCode == ErrorStatus.NETWORK_ERROR) {
            multipleStatusView.showNoNetwork();
        } else {
            multipleStatusView.showError();
        }
    }

    private void showPubers(List<PuberData> pubers) {
        // An empty server list shows the empty view and leaves allPubers as it was.
        if (pubers.isEmpty()) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
            allPubers.clear();
            allPubers.addAll(pubers);
            // Shown through the query already typed, so a search begun before the list arrived
            // still applies.
            filterPubers(etContent.getText().toString());
        }
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked() {
        onBackPressed();
    }
}
