/*
 * Defines a message type holding two sub-messages, a string label and a boolean, and records which
 * fields are present in the bits of bitField0_. The static initializer creates one shared default
 * instance and registers it. dynamicMethod dispatches numeric requests to return that default, a
 * fresh instance, a builder or schema info. The sub-message getters never return null and fall
 * back to the sub-types' default instances.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage implements MessageOrBuilder {
   private static final ConfigMessage DEFAULT_INSTANCE;
   /**
    * Presence bits: 1 for thirdField, 2 for firstSubMessage, 4 for secondSubMessage, 8 for label.
    */
   private int bitField0_;
   private FirstSubMessage firstSubMessage;
   private SecondSubMessage secondSubMessage;
   private String label_ = "";
   private boolean thirdField;

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Shifts the request number down by one. Request 1 returns the byte 1, 3 returns schema info
      // built on DEFAULT_INSTANCE, 4 a new instance, 5 a builder and 6 the default instance; 2 and
      // any other value return null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", ""};
            ConfigMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new ConfigMessage();
         case 4:
            return new ConfigMessageBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   /**
    * Sets bit 8 along with the value, so hasLabel turns true even when the label is the empty
    * string.
    */
   public static void setLabel(ConfigMessage message, String label) {
      message.bitField0_ |= 8;
      message.label_ = label;
   }

   public static ConfigMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ConfigMessage getDefaultInstanceCopy() {
      return DEFAULT_INSTANCE;
   }

   public final String getLabel() {
      return this.label_;
   }

   public final boolean isThirdField() {
      return this.thirdField;
   }

   public final boolean hasSecondSubMessage() {
      return (this.bitField0_ & 4) != 0;
   }

   public final boolean hasFirstSubMessage() {
      return (this.bitField0_ & 2) != 0;
   }

   public final boolean hasLabel() {
      return (this.bitField0_ & 8) != 0;
   }

   public final boolean hasThirdField() {
      return (this.bitField0_ & 1) != 0;
   }

   public final SecondSubMessage getSecondSubMessage() {
      SecondSubMessage message = this.secondSubMessage;
      return message == null ? SecondSubMessage.getDefaultInstance() : message;
   }

   public final FirstSubMessage getFirstSubMessage() {
      FirstSubMessage message = this.firstSubMessage;
      return message == null ? FirstSubMessage.getDefaultInstance() : message;
   }

   static {
      ConfigMessage instance = new ConfigMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(ConfigMessage.class, instance);
   }

}
