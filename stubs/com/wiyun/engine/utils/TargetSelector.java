// Stand-in for the WiEngine engine: a method of a target named by its signature, e.g. "of_start(float,int)".
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final String selector;
	private final Object[] args;

	public TargetSelector(Object target, String selector, Object[] args) {
		this.target = target;
		this.selector = selector;
		this.args = args == null ? new Object[0] : args;
	}

	public Object getTarget() {
		return target;
	}

	/** Calls the method; a float first parameter gets dt, the time elapsed. */
	public void invoke(float dt) {
		String name = selector.substring(0, selector.indexOf('(')).trim();
		String list = selector.substring(selector.indexOf('(') + 1, selector.lastIndexOf(')')).trim();
		String[] names = list.isEmpty() ? new String[0] : list.split(",");
		Class<?>[] types = new Class<?>[names.length];
		try {
			for (int i = 0; i < names.length; i++)
				types[i] = typeOf(names[i].trim());
			Method m = target.getClass().getMethod(name, types);
			m.setAccessible(true);
			Object[] a = args.clone();
			if (types.length > 0 && types[0] == float.class)
				a[0] = dt;
			m.invoke(target, a);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException) throw (RuntimeException) c;
			if (c instanceof Error) throw (Error) c;
			throw new RuntimeException(c);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no method " + selector + " on " + target.getClass().getName(), e);
		}
	}

	private static Class<?> typeOf(String n) throws ClassNotFoundException {
		switch (n) {
			case "float": return float.class;
			case "int": return int.class;
			case "boolean": return boolean.class;
			case "long": return long.class;
			case "double": return double.class;
			default: return Class.forName(n.contains(".") ? n : "java.lang." + n);
		}
	}
}
