/*
 * Base for remote model descriptions, each identified by a name, a base model type and a model
 * type that the subclass passes to the protected constructor. A prefix string is derived from the
 * base model through a static type-to-string map.
 */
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

	public static final Map<ModelType, String> basePrefixes;

	static {
		new EnumMap<>(ModelType.class);
		// Starts empty, and getBasePrefix reads from it, so entries must be added before a prefix
		// is wanted.
		basePrefixes = new EnumMap<>(ModelType.class);
	}

	/**
	 * The model's name, base model and type, as its subclass gives them; equals, hashCode and
	 * toString compare and record these three.
	 */
	public final String modelName;
	public final ModelType baseModel;
	public final ModelType modelType;

	protected RemoteModel(String modelName, ModelType baseModel, ModelType modelType) {
		this.modelName = modelName;
		this.baseModel = baseModel;
		this.modelType = modelType;
	}

	@KeepForSdk
	public String getBasePrefix() {
		// String.valueOf turns a missing entry into "null", so an unmapped base model yields
		// COM.GOOGLE.BASE_null, while a mapped value such as X gives COM.GOOGLE.BASE_X.
		String s = String.valueOf(basePrefixes.get(baseModel));
		return (s.length() != 0) ? "COM.GOOGLE.BASE_".concat(s) : new String("COM.GOOGLE.BASE_");
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		// Because of instanceof, two different subclasses compare equal when all three fields
		// match.
		if (!(o instanceof RemoteModel)) return false;
		RemoteModel that = (RemoteModel) o;
		return Objects.equal(modelName, that.modelName)
			&& Objects.equal(baseModel, that.baseModel)
			&& Objects.equal(modelType, that.modelType);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(modelName, baseModel, modelType);
	}

	@Override
	public String toString() {
		// Builds a name/value description of the model from its three fields.
		zzv helper = zzw.zzb("RemoteModel");
		helper.zza("modelName", modelName);
		helper.zza("baseModel", baseModel);
		helper.zza("modelType", modelType);
		return helper.toString();
	}

}
