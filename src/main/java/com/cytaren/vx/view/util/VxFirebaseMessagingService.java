package com.cytaren.vx.view.util;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.model.util.JsonViews;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns a data push into the model.pushevent event it names and posts it on the event bus, where
 * VXApplication shows it as a notification. The payload holds "type", the simple name of the event
 * class (e.g. "BonusEvent"), and "event", the event as JSON. Events that have a JSON view of the same
 * name in JsonViews are read through that view.
 */
public final class VxFirebaseMessagingService extends FirebaseMessagingService {

  private static final Logger log = LoggerFactory.getLogger(VxFirebaseMessagingService.class);
  private static final String EVENT_PACKAGE = "com.cytaren.vx.model.pushevent.";

  EventPublisher eventBus;
  ObjectMapper objectMapper;

  @Override
  public void onCreate() {
    super.onCreate();
    AppInjector.INSTANCE.getComponent().inject(this);
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    final Map<String, String> data = remoteMessage.getData();
    final String type = data.get("type");
    final String json = data.get("event");
    try {
      // A type of "BonusEvent" loads com.cytaren.vx.model.pushevent.BonusEvent. A missing or
      // unknown type throws, and the outer catch only logs it.
      final Class<?> eventClass = Class.forName(EVENT_PACKAGE + type);
      ObjectReader reader = objectMapper.readerFor(eventClass);
      try {
        // The view is the nested class JsonViews$<type>, e.g. JsonViews$BonusEvent.
        reader = reader.withView(Class.forName(JsonViews.class.getName() + "$" + type));
      } catch (ClassNotFoundException noView) {
        // read with all properties
      }
      final Object event = reader.readValue(json);
      log.info("Push event {} received", type);
      eventBus.post(event);
    } catch (Exception e) {
      log.error("Failed reading push message {}: {}", data, e.toString());
    }
  }
}
