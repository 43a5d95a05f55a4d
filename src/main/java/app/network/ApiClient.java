package app.network;

import d.b.c.j_2;

import i.b0;
import i.f_2;
import i.x;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import k.d0;
import k.e_2;
import k.h0;
import k.i0;
import k.i_2;
import k.l;
import k.m;
import k.n0.a.h_2;
import k.z;

public class ApiClient {

    public static PushService apiService;

    public ApiClient() {
        new HashMap<>();
        // 30 second timeouts on the HTTP client
        b0.a clientBuilder = new b0.a();
        clientBuilder.s_2 = i.m0.b.a("timeout", 30L, TimeUnit.SECONDS);
        clientBuilder.u = i.m0.b.a("timeout", 30L, TimeUnit.SECONDS);
        clientBuilder.t_2 = i.m0.b.a("timeout", 30L, TimeUnit.SECONDS);
        b0 client = new b0(clientBuilder);

        d0 platform = d0.b;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Objects.requireNonNull("http://203.0.113.10:8080/", "baseUrl == null");
        x baseUrl = x.l.b("http://203.0.113.10:8080/");
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.g;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        j_2 gson = new j_2();
        converterFactories.add((l.a) Objects.requireNonNull(new k.o0.a.a(gson), "factory == null"));
        callAdapterFactories.add((e_2.a) Objects.requireNonNull(new h_2(null, false), "factory == null"));
        f_2.a callFactory = Objects.requireNonNull((f_2.a) Objects.requireNonNull(client, "client == null"),
                "factory == null");
        f_2.a resolvedCallFactory = callFactory == null ? new b0(new b0.a()) : callFactory;
        Executor callbackExecutor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        m defaultAdapterFactory = new m(callbackExecutor);
        adapterFactories.addAll(platform.a
                ? Arrays.asList(new e_2.a[]{i_2.a, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        converters.add(new k.c_2());
        converters.addAll(converterFactories);
        converters.addAll(platform.a ? Collections.singletonList(z.a) : Collections.emptyList());
        i0 retrofit = new i0(resolvedCallFactory, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), callbackExecutor, false);

        // The service type and all its super-interfaces must be non-generic interfaces
        if (!PushService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(PushService.class);
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != PushService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(PushService.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        if (retrofit.f) {
            d0 currentPlatform = d0.b;
            for (Method method : PushService.class.getDeclaredMethods()) {
                if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.a(method);
                }
            }
        }
        apiService = (PushService) Proxy.newProxyInstance(PushService.class.getClassLoader(),
                new Class[]{PushService.class}, new h0(retrofit, PushService.class));

    }

    public static ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

}
