package app.remote;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_common.zzv;
import com.google.android.gms.internal.mlkit_common.zzw;

import model.ModelType;

import java.util.EnumMap;
import java.util.Map;

/**
 * 远程模型。
 */
public abstract class RemoteModel {

	/**
	 * Keyed by model type. An EnumMap iterates its entries in enum declaration order.
	 */
	public static final Map<ModelType, String> basePrefixes;

	static {
		new EnumMap<>(ModelType.class);
		basePrefixes = new EnumMap<>(ModelType.class);
	}

	@KeepForSdk
	public String getBasePrefix() {
		String s = String.valueOf(basePrefixes.get(null));
		return (s.length() != 0) ? "COM.GOOGLE.BASE_".concat(s) : new String("COM.GOOGLE.BASE_");
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof RemoteModel)) return false;
		// 比较的各项均为 null
		return Objects.equal(null, null)
			&& Objects.equal(null, null)
			&& Objects.equal(null, null);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(null, null, null);
	}

	@Override
	public String toString() {
		// Builds a name/value description of the model. All three fields are recorded as null.
		zzv helper = zzw.zzb("RemoteModel");
		helper.zza("modelName", null);
		helper.zza("baseModel", null);
		helper.zza("modelType", null);
		return helper.toString();
	}

}
