/*
 * Builds a lookup from remote model class to the loader registered for it. Each Registration pairs
 * one class with one loader, and the constructor copies a set of them into the public loaders map.
 */
package app.remote;

import com.google.android.gms.common.annotation.KeepForSdk;

import analytics.AnalyticsConnectorHandle;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 按远程模型类保存已注册的加载器。
 *
 */
public class ModelRegistry {

	public final Map<Class<? extends RemoteModel>, AnalyticsConnectorHandle<Object>> loaders = new HashMap<>();

	/**
	 * 构造函数
	 */
	@KeepForSdk
	public ModelRegistry(Set<Registration> set) {
		// A class registered twice keeps only the loader put last, and which one that is depends
		// on the set's iteration order.
		for (Registration reg : set) {
			loaders.put(reg.modelClass, reg.loader);
		}
	}

	/**
	 * 模型注册
	 */
	@KeepForSdk
	public static class Registration {
		public final Class<? extends RemoteModel> modelClass;
		public final AnalyticsConnectorHandle<Object> loader;

		/**
		 * 构造函数
		 *
		 * @param modelClass model class
		 * @param loader model loader
		 */
		@KeepForSdk
		public <RemoteT extends RemoteModel> Registration(
			Class<RemoteT> modelClass,
			AnalyticsConnectorHandle<Object> loader) {
			this.modelClass = modelClass;
			this.loader = loader;
		}
	}

}
