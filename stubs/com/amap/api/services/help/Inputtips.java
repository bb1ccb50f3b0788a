// Stand-in for AMap's input tips (a server): answers, on the main looper with code 1000, one tip named as
// typed, at the search server's point for that name (see PlaceBook); an empty keyword gets no tips.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<Tip> tips = new ArrayList<>();
                String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
                if (keyword.length() > 0) {
                    Tip tip = new Tip();
                    tip.setID("tip-" + Integer.toHexString(keyword.hashCode()));
                    tip.setName(keyword);
                    tip.setDistrict(query.getCity());
                    tip.setAdcode(PlaceBook.HOME_AD_CODE);
                    tip.setAddress("");
                    tip.setPostion(PlaceBook.pointOf(keyword));
                    tips.add(tip);
                }
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
