/*
 * Builds one message-info factory from two others: the shared default instance and a
 * descriptor-based factory found by reflection. Both go, in that order, to a list factory that
 * each provider creates once.
 */
package mlkit.barcode.internal.proto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MessageInfoFactoryProvider implements FactoryProvider {

	public static final MessageInfoFactory emptyFactory = new NoOpMessageInfoFactory();

	public final MessageInfoFactory factory;

	public MessageInfoFactoryProvider() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		this.factory = new ListMessageInfoFactory(new MessageInfoFactory[] {DefaultMessageInfoFactory.instance,
				getDescriptorMessageInfoFactory()});
	}

	// Uses the full protobuf descriptor factory when it is on the classpath, otherwise the empty factory.
	private static MessageInfoFactory getDescriptorMessageInfoFactory() {
		try {
			final Class<?> cls = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
			final Method getInstanceMethod = cls.getDeclaredMethod("getInstance");
			// A static getInstance is invoked with a null receiver. The cast sits inside the try,
			// so a wrong return type also ends in the empty factory.
			return (MessageInfoFactory) getInstanceMethod.invoke(null);
		} catch(Exception e) {
			return emptyFactory;
		}
	}

}
