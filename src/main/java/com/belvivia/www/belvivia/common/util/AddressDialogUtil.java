/*
 * Shows a three-level province, city and county picker and reports the chosen place to a listener.
 * Creating the object starts the work at once. Address data is parsed on an IO thread; then, on
 * the main thread, the picker is built, filled and shown.
 */
package com.belvivia.www.belvivia.common.util;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belvivia.www.belvivia.data.local.AddressData;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddressDialogUtil {

    private AddressData mAddressData;
    private Context mContext;
    private OnAddressSelectedListener mListener;

    public AddressDialogUtil(Context context, OnAddressSelectedListener listener) {
        mListener = listener;
        mContext = context;
        showPickerView();
    }

    /**
     * Stays null until parsing completes and the picker has been built, so reading it right after
     * construction yields null.
     */
    public OptionsPickerView pvOptions;

    private void showPickerView() {
        mAddressData = new AddressData();

        Completable.create(new CompletableOnSubscribe() {

            @Override

            public void subscribe(CompletableEmitter emitter) throws Exception {

                mAddressData.parseData();

                emitter.onComplete();

            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new CompletableObserver() {

                    // The Disposable is not kept, so the parsing job cannot be cancelled once
                    // started.
                    @Override

                    public void onSubscribe(Disposable d) {

                    }

                    @Override

                    public void onComplete() {

                        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

                            @Override

                            public void onOptionsSelect(int options1, int options2, int options3, View v) {


                                // The three indices select by nesting: options2 indexes the chosen
                                // province's cities and options3 indexes that city's counties. For
                                // example, (2, 0, 3) gives the third province, its first city and
                                // that city's fourth county.
                                mListener.onAddress(
                                        mAddressData.getProvinceList().get(options1),
                                        mAddressData.getProvinceList().get(options1).getCities().get(options2),
                                        mAddressData.getProvinceList().get(options1).getCities().get(options2)
                                                .getCounties().get(options3));

                            }

                        }).setTitleText("城市选择")

                                .setSelectOptions(17)

                                .setContentTextSize(20)

                                .build();

                        // The second- and third-level lists must line up with the province list
                        // and each province's cities, because onOptionsSelect maps indices back
                        // through getCities and getCounties.
                        pvOptions.setPicker(mAddressData.getProvinceList(), mAddressData.getSecondList(), mAddressData.getThirdList());//三级选择器

                        pvOptions.show();

                    }

                    @Override

                    public void onError(Throwable e) {
                        // On a parsing failure the error is only printed; no picker is shown and
                        // the listener is never called.
                        e.printStackTrace();

                    }

                });

    }

    public interface OnAddressSelectedListener {
        void onAddress(AddressData.Province province, AddressData.City city, AddressData.County county);
    }
}
