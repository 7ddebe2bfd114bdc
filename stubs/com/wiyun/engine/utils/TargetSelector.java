/* Stand-in for the com.wiyun.engine 2D engine (not available): calls a public method of a target by reflection. */
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The selector is "name", "name(int)" or "name(float)"; the arguments are kept and handed to the
 * method. A timer puts its delta time in place of the first float argument.
 */
public class TargetSelector {
	private final Object target;
	private final String name;
	private final Object[] args;
	private Method method;

	public TargetSelector(Object target, String selector, Object[] args) {
		this.target = target;
		int p = selector.indexOf('(');
		this.name = p < 0 ? selector : selector.substring(0, p);
		this.args = args == null ? new Object[0] : args;
	}

	public void invoke() {
		invoke(args);
	}

	/** Calls the method with dt put in place of its first float argument. */
	public void invoke(float dt) {
		Object[] a = args.clone();
		for (int i = 0; i < a.length; i++) {
			if (a[i] instanceof Float) {
				a[i] = dt;
				break;
			}
		}
		invoke(a);
	}

	private void invoke(Object[] a) {
		try {
			if (method == null)
				method = find(a);
			method.invoke(target, a);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException)
				throw (RuntimeException) c;
			if (c instanceof Error)
				throw (Error) c;
			throw new RuntimeException(c);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private Method find(Object[] a) throws NoSuchMethodException {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterTypes().length == a.length) {
					m.setAccessible(true);
					return m;
				}
			}
		}
		throw new NoSuchMethodException(target.getClass().getName() + "." + name);
	}
}
