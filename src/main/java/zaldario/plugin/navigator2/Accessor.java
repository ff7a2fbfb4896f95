package zaldario.plugin.navigator2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Reaches by reflection what the host does not offer plug-ins: its class loader's addURL and the
 * private collections of its network classes.
 */
class Accessor {

	/**
	 * Adds the URL to the URLClassLoader that loaded the plug-in, through its protected addURL.
	 * Any failure, a loader of another kind or access refused, becomes an IOException.
	 */
	static void addClasspathURL(URL url) throws IOException {
		try {
			Method addURL = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);
			addURL.setAccessible(true);
			addURL.invoke(Accessor.class.getClassLoader(), url);
		} catch (Exception e) {
			throw new IOException("Cannot add " + url + " to the plug-in's class path.", e);
		}
	}

	/**
	 * The value of the named field declared on the object's class, private ones included.
	 */
	static Object getFieldValue(Object object, String name) {
		try {
			Field field = object.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(object);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
