/*
 * Obtains the device's OAID through MdidSdkHelper and passes it, or an error message, to an
 * IdCallback. fetchDeviceIds starts SDK initialisation with this object as the listener. The
 * result can come back in two places. OnSupport reports a null supplier as an error and otherwise
 * sends the OAID to onSuccess. fetchDeviceIds itself reports an error for each of four recognised
 * init return codes.
 */
package app.main.support;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class DeviceIdHelper implements IIdentifierListener {

    /**
     * May be null; every report checks it first, so with no callback, results and errors are
     * dropped.
     */
    public IdCallback callback;

    public DeviceIdHelper(IdCallback callback) {
        this.callback = callback;
    }

    public interface IdCallback {
        void onSuccess(@NonNull String oaid);

        void onError(@NonNull String msg);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        // A null supplier is reported as an error. isSupport is not consulted, so a false flag
        // with a non-null supplier still reaches onSuccess.
        if (idSupplier == null) {
            if (callback != null) callback.onError("不支持");
            return;
        }
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(isSupport ? "true" : "false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");
        // Only the OAID is passed to the callback.
        if (callback != null) callback.onSuccess(oaid);
    }

    public final int initSdk(Context context) {
        // Passes this object as the listener, so an outcome can arrive later through OnSupport as
        // well as through the returned code.
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public void fetchDeviceIds(Context context) {
        Log.i("DemoHelper2", "getDeviceIds: ");
        // If initSdk throws, the error is reported and nres stays 0, which matches none of the
        // codes below.
        int nres = 0;
        try {
            nres = initSdk(context);
        } catch (Exception e) {
            if (callback != null) callback.onError(String.valueOf(e));
        }
        // MSA SDK 初始化返回码
        if (nres == 1008612) {
            if (callback != null) callback.onError("不支持的设备");
        } else if (nres == 1008613) {
            if (callback != null) callback.onError("加载配置文件出错");
        } else if (nres == 1008611) {
            if (callback != null) callback.onError("不支持的设备厂商");
        } else if (nres == 1008615) {
            if (callback != null) callback.onError("反射调用出错");
        }
    }

}
