/*
 * Keeps the brand intro data, an index and a 0/1 flag as observable values. Each private
 * MutableLiveData is written only in this class and exposed read-only through asLiveData. Every
 * setter uses postValue, so it may be called off the main thread, and observers get the value on a
 * later main-thread dispatch.
 */
package com.rendazo.sscm.ui.introduction;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rendazo.sscm.data.BrandIntroInfoData;

import livedata.LiveDataUtilsKt;

public final class IntroductionViewModel extends ViewModel {
    private final MutableLiveData<BrandIntroInfoData> introInputLive = new MutableLiveData<>();
    private final LiveData<BrandIntroInfoData> introInfoLive = LiveDataUtilsKt.asLiveData(introInputLive);
    private final MutableLiveData<Integer> flagInputLive = new MutableLiveData<>();
    private final LiveData<Integer> flagLive = LiveDataUtilsKt.asLiveData(flagInputLive);
    private final MutableLiveData<Integer> indexInputLive = new MutableLiveData<>();
    private final LiveData<Integer> indexLive = LiveDataUtilsKt.asLiveData(indexInputLive);

    public final LiveData<Integer> getIndexLive() {
        return indexLive;
    }

    public final LiveData<BrandIntroInfoData> getIntroInfoLive() {
        return introInfoLive;
    }

    public final LiveData<Integer> getFlagLive() {
        return flagLive;
    }

    public final void parseInput(Bundle bundle) {
        BrandIntroInfoData parcelable;
        // A null bundle, or one without a parcelable under "key_input", leaves the intro value
        // unchanged.
        if (bundle == null || (parcelable = bundle.getParcelable("key_input")) == null) {
            return;
        }
        introInputLive.postValue(parcelable);
    }

    public final void setIndex(int index) {
        indexInputLive.postValue(index);
    }

    public final void setFlag(boolean flag) {
        // Stored as an Integer: true posts 1 and false posts 0.
        flagInputLive.postValue(flag ? 1 : 0);
    }
}
