// Stand-in for Forge's EventBus (stubs/, see README): calls each listener whose event type matches.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    // type null: a lambda listener, whose event type is only known by trying it; the event classes it refused
    private record Listener(Class<?> type, Type genericType, Consumer<Event> call, Set<Class<?>> refused) {}

    // a class registers its static @SubscribeEvent methods, an object its instance ones
    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method method : owner.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                method.setAccessible(true);
                Type parameter = method.getGenericParameterTypes()[0];
                Type genericType = parameter instanceof ParameterizedType p && p.getActualTypeArguments()[0] instanceof Class<?> c ? c : null;
                listeners.add(new Listener(method.getParameterTypes()[0], genericType, event -> invoke(method, isClass ? null : target, event), null));
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(null, null, (Consumer<Event>) listener, new HashSet<>()));
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in registration order here, while Forge orders them by priority and skips
        // those that do not receive cancelled events once one cancels.
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener.type() == null) {
                tryLambda(listener, event);
            } else if (listener.type().isInstance(event) && (listener.genericType() == null
                    || event instanceof GenericEvent<?> generic && generic.getGenericType() == listener.genericType())) {
                listener.call().accept(event);
            }
        }
        // Forge returns whether the event was cancelled; this stub always returns false.
        return false;
    }

    // a lambda of another event type fails its cast before entering the listener's code
    private void tryLambda(Listener listener, Event event) {
        if (listener.refused().contains(event.getClass())) {
            return;
        }
        try {
            listener.call().accept(event);
        } catch (ClassCastException e) {
            String thrower = e.getStackTrace()[0].getClassName();
            if (!thrower.equals(EventBus.class.getName()) && !thrower.contains("$$Lambda")) {
                throw e;
            }
            listener.refused().add(event.getClass());
        }
    }

    private static void invoke(Method method, Object target, Event event) {
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException runtime ? runtime : new IllegalStateException(e.getCause());
        }
    }
}
