/*
 * Gives typed XMLBeans views of a configuration XML document: a root document holds one
 * configuration element, which holds two repeating lists, test agents and actors, each with role,
 * host, name and simple-valued children. Every interface resolves its own SchemaType from one
 * shared compiled type system, found through that interface's class loader. Each nested Factory
 * passes that SchemaType to the context type loader, so the object returned is bound to the
 * matching schema type. Reading starts at ConfigurationDocument.Factory.parse and walks down
 * through getConfiguration, the list accessors and the child getters. Building runs the other way:
 * newInstance, then addNewConfiguration, then addNew or insertNew calls create each child in
 * place. All views over one document share its single XMLBeans store, so a change made through a
 * child view is seen from its parent.
 */
package gov.nist.hl7.testframework;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Document-level type whose one child is the configuration element; get instances from its
 * Factory, either by parsing input or by starting empty.
 */
public interface ConfigurationDocument extends XmlObject {
  /**
   * Resolved once, when the interface is first initialized. The interface's own class loader is
   * used so the type system is found next to these classes. The cast is needed because
   * resolveHandle returns a general schema component rather than a SchemaType. Every factory
   * method below hands this value to the loader, so parsed or new objects are built as exactly
   * this type.
   */
  SchemaType type = (SchemaType)
      XmlBeans.typeSystemForClassLoader(
              ConfigurationDocument.class.getClassLoader(),
              "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
          .resolveHandle("configuratione8fddoctype");

  /**
   * Returns the configuration child as a live view into the document; by XMLBeans convention it is
   * null while the element is absent, as in a document fresh from newInstance.
   */
  ConfigurationDocument.Configuration getConfiguration();

  /**
   * Sets the document's single configuration element; there is only one slot, so the given content
   * takes the place of any configuration already there.
   */
  void setConfiguration(ConfigurationDocument.Configuration configuration);

  /**
   * Creates an empty configuration element inside this document and returns it for filling in; on
   * a document from newInstance this is the first step, since getConfiguration returns nothing
   * until an element exists.
   */
  ConfigurationDocument.Configuration addNewConfiguration();

  /** A factory class with static methods for creating instances
   of this type. */
  public static final class Factory {
    /**
     * Creates an empty document bound to this type with default loader options; it has no
     * configuration element until one is added or set.
     */
    public static ConfigurationDocument newInstance() {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().newInstance(ConfigurationDocument.type, null);
    }

    /**
     * Like the no-argument form, but the given options reach the loader; that form passes null, so
     * null here also means default behaviour.
     */
    public static ConfigurationDocument newInstance(XmlOptions options) {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().newInstance(ConfigurationDocument.type, options);
    }

    /**
     * Parses XML text into this document type; input that is not well-formed XML makes the loader
     * throw XmlException, and nothing is returned in that case.
     */
    public static ConfigurationDocument parse(String xmlAsString) throws XmlException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, ConfigurationDocument.type, null);
    }

    /**
     * Same parse of XML text, with the given options applied by the loader, for example to change
     * how whitespace or errors are handled.
     */
    public static ConfigurationDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, ConfigurationDocument.type, options);
    }

    /**
     * Reads and parses the file; a failure to read it surfaces as IOException, and bad XML in it
     * as XmlException.
     */
    public static ConfigurationDocument parse(File file) throws XmlException, IOException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(file, ConfigurationDocument.type, null);
    }

    /**
     * File parse with loader options; both exception kinds keep the same meaning as in the form
     * without options.
     */
    public static ConfigurationDocument parse(File file, XmlOptions options) throws XmlException, IOException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(file, ConfigurationDocument.type, options);
    }

    /**
     * Fetches the URL's content and parses it; fetch problems raise IOException and malformed
     * content raises XmlException.
     */
    public static ConfigurationDocument parse(URL url) throws XmlException, IOException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(url, ConfigurationDocument.type, null);
    }

    /**
     * URL parse with loader options passed straight through to the loader.
     */
    public static ConfigurationDocument parse(URL url, XmlOptions options) throws XmlException, IOException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(url, ConfigurationDocument.type, options);
    }

    /**
     * Parses raw bytes; because a byte stream carries no character set, the encoding is taken from
     * the XML itself as the XML standard defines.
     */
    public static ConfigurationDocument parse(InputStream inputStream) throws XmlException, IOException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(inputStream, ConfigurationDocument.type, null);
    }

    /**
     * Byte-stream parse with loader options passed through.
     */
    public static ConfigurationDocument parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(inputStream, ConfigurationDocument.type, options);
    }

    /**
     * Parses characters that are already decoded, so any encoding named in the XML declaration
     * plays no part in decoding the input.
     */
    public static ConfigurationDocument parse(Reader reader) throws XmlException, IOException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(reader, ConfigurationDocument.type, null);
    }

    /**
     * Character-stream parse with loader options passed through.
     */
    public static ConfigurationDocument parse(Reader reader, XmlOptions options) throws XmlException, IOException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(reader, ConfigurationDocument.type, options);
    }

    /**
     * Builds the document from a StAX XMLStreamReader's events instead of raw text; only
     * XmlException is declared here.
     */
    public static ConfigurationDocument parse(XMLStreamReader xmlStreamReader) throws XmlException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, ConfigurationDocument.type, null);
    }

    /**
     * StAX parse with loader options passed through.
     */
    public static ConfigurationDocument parse(XMLStreamReader xmlStreamReader, XmlOptions options) throws XmlException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, ConfigurationDocument.type, options);
    }

    /**
     * Builds the document from a DOM node, such as a whole Document or a single element, so XML
     * already held in DOM form need not be turned back into text.
     */
    public static ConfigurationDocument parse(Node node) throws XmlException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(node, ConfigurationDocument.type, null);
    }

    /**
     * DOM parse with loader options passed through.
     */
    public static ConfigurationDocument parse(Node node, XmlOptions options) throws XmlException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(node, ConfigurationDocument.type, options);
    }

    /**
     * Parses from XMLBeans' own XMLInputStream event type; stream errors are reported as
     * XMLStreamException alongside XmlException.
     */
    public static ConfigurationDocument parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, ConfigurationDocument.type, null);
    }

    /**
     * XMLInputStream parse with loader options passed through.
     */
    public static ConfigurationDocument parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
      return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, ConfigurationDocument.type, options);
    }

    /**
     * Wraps the given event stream so its events are checked against this document type as they
     * are read, rather than building an object.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, ConfigurationDocument.type, null);
    }

    /**
     * Validating wrapper with loader options passed through.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, ConfigurationDocument.type, options);
    }

    /**
     * Private so Factory is only ever used through its static methods.
     */
    private Factory() {
    }
  }

  /**
   * Content of the root element: two independent repeating lists, test agents and actors, each
   * handled by the same family of list, array, index, insert, add and remove accessors.
   */
  public interface Configuration extends XmlObject {
    /**
     * Taken from the same type system as the document type but under its own handle, so
     * Configuration and ConfigurationDocument are distinct schema types even though one wraps the
     * other.
     */
    SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
                Configuration.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
            .resolveHandle("configurationfc4felemtype");

    /**
     * Live list of test agents in document order; by XMLBeans convention changes made through this
     * list change the XML, unlike edits to the array returned by getTestAgentArray.
     */
    List<Configuration.TestAgent> getTestAgentList();

    /**
     * Returns a new array holding the current agents in document order; its length equals
     * sizeOfTestAgentArray at that moment, and a configuration with no agents gives a zero-length
     * array.
     */
    Configuration.TestAgent[] getTestAgentArray();

    /**
     * Returns the agent at position i counting from 0; by XMLBeans convention an index outside 0
     * to sizeOfTestAgentArray() - 1 makes the call throw IndexOutOfBoundsException.
     */
    Configuration.TestAgent getTestAgentArray(int i);

    int sizeOfTestAgentArray();

    /**
     * Replaces the whole agent sequence with the array's entries, so the count afterwards is the
     * array length: with 3 agents present and an array of 2, sizeOfTestAgentArray then returns 2.
     */
    void setTestAgentArray(Configuration.TestAgent[] TestAgentArray);

    /**
     * Overwrites only the agent at position i, which must already exist; the count stays
     * unchanged.
     */
    void setTestAgentArray(int i, Configuration.TestAgent TestAgent);

    /**
     * Creates an empty agent at position i and returns it; with 3 agents, insertNewTestAgent(1)
     * puts the new one at index 1, the old ones at 1 and 2 shift to 2 and 3, and the size becomes
     * 4.
     */
    Configuration.TestAgent insertNewTestAgent(int i);

    /**
     * Appends an empty agent after the last one and returns it; with 2 agents present the new one
     * sits at index 2.
     */
    Configuration.TestAgent addNewTestAgent();

    /**
     * Deletes the agent at position i and shifts later ones down by one; with 3 agents,
     * removeTestAgent(0) moves the old index 1 to 0 and leaves a size of 2.
     */
    void removeTestAgent(int i);

    /**
     * Actors follow the same list, array, index, insert, add and remove rules as the test agents,
     * on a separate sequence, so changing one list never shifts indexes in the other.
     */
    List<Configuration.Actor> getActorList();

    Configuration.Actor[] getActorArray();

    Configuration.Actor getActorArray(int i);

    int sizeOfActorArray();

    void setActorArray(Configuration.Actor[] ActorArray);

    void setActorArray(int i, Configuration.Actor Actor);

    /**
     * Inserts an empty actor at position i and returns it; with no actors present, only index 0 is
     * a valid position.
     */
    Configuration.Actor insertNewActor(int i);

    Configuration.Actor addNewActor();

    void removeActor(int i);

    /** A factory class with static methods for creating instances
     of this type. */
    public static final class Factory {
      /**
       * Creates a standalone configuration element not tied to any document, with no agents or
       * actors, so both sizeOf methods return 0; this Factory offers no parse methods, so XML
       * input goes through ConfigurationDocument.Factory.
       */
      public static Configuration newInstance() {
        return (Configuration) XmlBeans.getContextTypeLoader().newInstance(Configuration.type, null);
      }

      public static Configuration newInstance(XmlOptions options) {
        return (Configuration) XmlBeans.getContextTypeLoader().newInstance(Configuration.type, options);
      }

      /**
       * Private so this Factory is never instantiated.
       */
      private Factory() {
      }
    }

    /**
     * One actor entry: role, host and name are structured children, while type, application and
     * version are elements of any simple type whose text is read and written through
     * XmlAnySimpleType's string value methods.
     */
    public interface Actor extends XmlObject {
      /**
       * Resolved under its own handle, separate from the test agent type even though both have
       * role, host and name children.
       */
      SchemaType type = (SchemaType)
          XmlBeans.typeSystemForClassLoader(
                  Actor.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
              .resolveHandle("actor7ca0elemtype");

      /**
       * Returns the role child as a live view; by XMLBeans convention null when no role element
       * exists yet.
       */
      Configuration.Actor.Role getRole();

      void setRole(Configuration.Actor.Role role);

      /**
       * Creates an empty role child and returns it, ready for setValue.
       */
      Configuration.Actor.Role addNewRole();

      /**
       * Returns the host child as a live view, null by XMLBeans convention when absent.
       */
      Configuration.Actor.Host getHost();

      void setHost(Configuration.Actor.Host host);

      Configuration.Actor.Host addNewHost();

      /**
       * Returns the name child, which itself holds the application and facility name parts.
       */
      Configuration.Actor.Name getName();

      void setName(Configuration.Actor.Name name);

      Configuration.Actor.Name addNewName();

      /**
       * Named getType, yet it returns the type element's value object, not a schema type;
       * XmlObject.schemaType() and the static field type give the schema type instead.
       */
      XmlAnySimpleType getType();

      /**
       * Sets the type element from any simple-typed value; its text form becomes the element
       * content.
       */
      void setType(XmlAnySimpleType type);

      /**
       * Creates an empty type element; set its text on the returned object with setStringValue.
       */
      XmlAnySimpleType addNewType();

      /**
       * Returns the application element as a simple value; read its text with getStringValue.
       */
      XmlAnySimpleType getApplication();

      void setApplication(XmlAnySimpleType application);

      XmlAnySimpleType addNewApplication();

      /**
       * Returns the version element as a simple value; any simple type is allowed, so the text is
       * not limited to numbers.
       */
      XmlAnySimpleType getVersion();

      void setVersion(XmlAnySimpleType version);

      XmlAnySimpleType addNewVersion();

      /** A factory class with static methods for creating instances
       of this type. */
      public static final class Factory {
        /**
         * Creates a standalone actor with no children; fill it with the addNew methods before
         * placing it through setActorArray.
         */
        public static Configuration.Actor newInstance() {
          return (Configuration.Actor) XmlBeans.getContextTypeLoader().newInstance(Configuration.Actor.type, null);
        }

        public static Configuration.Actor newInstance(XmlOptions options) {
          return (Configuration.Actor) XmlBeans.getContextTypeLoader().newInstance(Configuration.Actor.type, options);
        }

        private Factory() {
        }
      }

      /**
       * Name of an actor, split into an application part and a facility part, each with its own
       * type.
       */
      public interface Name extends XmlObject {
        SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    Name.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                .resolveHandle("name2ed7elemtype");

        /**
         * Returns the application name part, or null by XMLBeans convention when it is absent.
         */
        Configuration.Actor.Name.ApplicationName getApplicationName();

        void setApplicationName(Configuration.Actor.Name.ApplicationName applicationName);

        Configuration.Actor.Name.ApplicationName addNewApplicationName();

        /**
         * Returns the facility name part, or null by XMLBeans convention when it is absent.
         */
        Configuration.Actor.Name.FacilityName getFacilityName();

        void setFacilityName(Configuration.Actor.Name.FacilityName facilityName);

        Configuration.Actor.Name.FacilityName addNewFacilityName();

        /** A factory class with static methods for creating instances
         of this type. */
        public static final class Factory {
          public static Configuration.Actor.Name newInstance() {
            return (Configuration.Actor.Name) XmlBeans.getContextTypeLoader().newInstance(Configuration.Actor.Name.type, null);
          }

          public static Configuration.Actor.Name newInstance(XmlOptions options) {
            return (Configuration.Actor.Name) XmlBeans.getContextTypeLoader().newInstance(Configuration.Actor.Name.type, options);
          }

          private Factory() {
          }
        }

        /**
         * Facility part of an actor's name: nsId has no isSet or unset methods, while uid and
         * uidType are optional and can be tested and removed.
         */
        public interface FacilityName extends XmlObject {
          SchemaType type = (SchemaType)
              XmlBeans.typeSystemForClassLoader(
                      FacilityName.class.getClassLoader(),
                      "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                  .resolveHandle("facilityname6d1delemtype");

          /**
           * Returns nsId as a plain String; xgetNsId gives the typed XmlString view of the same
           * value, which can be validated on its own.
           */
          String getNsId();

          XmlString xgetNsId();

          /**
           * Writes nsId as string content; there is no unset form for it, so it stays present once
           * written.
           */
          void setNsId(String nsId);

          void xsetNsId(XmlString nsId);

          String getUid();

          XmlString xgetUid();

          /**
           * Tells whether the optional uid is present; check it before getUid, which by XMLBeans
           * convention returns null when uid is absent.
           */
          boolean isSetUid();

          void setUid(String uid);

          void xsetUid(XmlString uid);

          /**
           * Removes uid, after which isSetUid returns false and getUid gives null.
           */
          void unsetUid();

          String getUidType();

          XmlString xgetUidType();

          /**
           * Tells whether the optional uidType is present; it is tracked apart from uid, so either
           * can exist without the other.
           */
          boolean isSetUidType();

          void setUidType(String uidType);

          void xsetUidType(XmlString uidType);

          /**
           * Removes uidType only; uid is left as it was.
           */
          void unsetUidType();

          /** A factory class with static methods for creating instances
           of this type. */
          public static final class Factory {
            public static Configuration.Actor.Name.FacilityName newInstance() {
              return (Configuration.Actor.Name.FacilityName) XmlBeans.getContextTypeLoader().newInstance(Configuration.Actor.Name.FacilityName.type, null);
            }

            public static Configuration.Actor.Name.FacilityName newInstance(XmlOptions options) {
              return (Configuration.Actor.Name.FacilityName) XmlBeans.getContextTypeLoader().newInstance(Configuration.Actor.Name.FacilityName.type, options);
            }

            private Factory() {
            }
          }
        }

        /**
         * Application part of an actor's name, with the same accessor set as the facility part but
         * a distinct schema type, so one cannot be passed where the other is expected.
         */
        public interface ApplicationName extends XmlObject {
          SchemaType type = (SchemaType)
              XmlBeans.typeSystemForClassLoader(
                      ApplicationName.class.getClassLoader(),
                      "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                  .resolveHandle("applicationname19a0elemtype");

          String getNsId();

          XmlString xgetNsId();

          void setNsId(String nsId);

          void xsetNsId(XmlString nsId);

          /**
           * Returns the optional uid as a String, or null by XMLBeans convention when isSetUid is
           * false.
           */
          String getUid();

          XmlString xgetUid();

          boolean isSetUid();

          void setUid(String uid);

          void xsetUid(XmlString uid);

          void unsetUid();

          /**
           * Returns the optional uidType, which has its own isSet and unset pair apart from uid.
           */
          String getUidType();

          XmlString xgetUidType();

          boolean isSetUidType();

          void setUidType(String uidType);

          void xsetUidType(XmlString uidType);

          void unsetUidType();

          /** A factory class with static methods for creating instances
           of this type. */
          public static final class Factory {
            public static Configuration.Actor.Name.ApplicationName newInstance() {
              return (Configuration.Actor.Name.ApplicationName) XmlBeans.getContextTypeLoader().newInstance(Configuration.Actor.Name.ApplicationName.type, null);
            }

            public static Configuration.Actor.Name.ApplicationName newInstance(XmlOptions options) {
              return (Configuration.Actor.Name.ApplicationName) XmlBeans.getContextTypeLoader().newInstance(Configuration.Actor.Name.ApplicationName.type, options);
            }

            private Factory() {
            }
          }
        }
      }

      /**
       * Network endpoint of an actor: a string ip and an int port, neither with isSet or unset
       * methods.
       */
      public interface Host extends XmlObject {
        SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    Host.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                .resolveHandle("host88f4elemtype");

        /**
         * Returns ip as held in the XML string, with no address parsing or checks applied by this
         * accessor.
         */
        String getIp();

        XmlString xgetIp();

        void setIp(String ip);

        void xsetIp(XmlString ip);

        /**
         * Returns the port as a Java int, so the value is within the xs:int range of -2147483648
         * to 2147483647; xgetPort gives the typed XmlInt view.
         */
        int getPort();

        XmlInt xgetPort();

        /**
         * Writes the port as xs:int text; for example setPort(8080) stores 8080, and getPort then
         * returns 8080.
         */
        void setPort(int port);

        void xsetPort(XmlInt port);

        /** A factory class with static methods for creating instances
         of this type. */
        public static final class Factory {
          public static Configuration.Actor.Host newInstance() {
            return (Configuration.Actor.Host) XmlBeans.getContextTypeLoader().newInstance(Configuration.Actor.Host.type, null);
          }

          public static Configuration.Actor.Host newInstance(XmlOptions options) {
            return (Configuration.Actor.Host) XmlBeans.getContextTypeLoader().newInstance(Configuration.Actor.Host.type, options);
          }

          private Factory() {
          }
        }
      }

      /**
       * Role of an actor, held as one string value with plain and typed accessors.
       */
      public interface Role extends XmlObject {
        SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    Role.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                .resolveHandle("roleadc2elemtype");

        /**
         * Returns the role as a plain String; xgetValue returns the typed XmlString view.
         */
        String getValue();

        XmlString xgetValue();

        void setValue(String value);

        void xsetValue(XmlString value);

        /** A factory class with static methods for creating instances
         of this type. */
        public static final class Factory {
          public static Configuration.Actor.Role newInstance() {
            return (Configuration.Actor.Role) XmlBeans.getContextTypeLoader().newInstance(Configuration.Actor.Role.type, null);
          }

          public static Configuration.Actor.Role newInstance(XmlOptions options) {
            return (Configuration.Actor.Role) XmlBeans.getContextTypeLoader().newInstance(Configuration.Actor.Role.type, options);
          }

          private Factory() {
          }
        }
      }
    }

    /**
     * One test agent entry: like an actor it has role, host, name, type, application and version,
     * and it adds a repeating profile list and an optional proxy child.
     */
    public interface TestAgent extends XmlObject {
      /**
       * Its own handle gives a type distinct from the actor type, so a TestAgent can never be
       * stored where an Actor is expected.
       */
      SchemaType type = (SchemaType)
          XmlBeans.typeSystemForClassLoader(
                  TestAgent.class.getClassLoader(),
                  "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
              .resolveHandle("testagent083eelemtype");

      Configuration.TestAgent.Role getRole();

      void setRole(Configuration.TestAgent.Role role);

      Configuration.TestAgent.Role addNewRole();

      Configuration.TestAgent.Host getHost();

      void setHost(Configuration.TestAgent.Host host);

      Configuration.TestAgent.Host addNewHost();

      Configuration.TestAgent.Name getName();

      void setName(Configuration.TestAgent.Name name);

      Configuration.TestAgent.Name addNewName();

      /**
       * Live list of this agent's profiles in document order; by XMLBeans convention edits through
       * it change the XML.
       */
      List<Configuration.TestAgent.Profile> getProfileList();

      Configuration.TestAgent.Profile[] getProfileArray();

      /**
       * Returns the profile at index i from 0; an index at or above sizeOfProfileArray throws
       * IndexOutOfBoundsException by XMLBeans convention.
       */
      Configuration.TestAgent.Profile getProfileArray(int i);

      int sizeOfProfileArray();

      /**
       * Replaces every profile with the array's entries; an empty array leaves the agent with no
       * profiles.
       */
      void setProfileArray(Configuration.TestAgent.Profile[] ProfileArray);

      void setProfileArray(int i, Configuration.TestAgent.Profile Profile);

      /**
       * Inserts an empty profile at position i and shifts later ones up; with 2 profiles,
       * insertNewProfile(2) acts like addNewProfile.
       */
      Configuration.TestAgent.Profile insertNewProfile(int i);

      Configuration.TestAgent.Profile addNewProfile();

      /**
       * Deletes the profile at position i; later profiles move down one index, so indexes held
       * from before the call may then point to a different profile.
       */
      void removeProfile(int i);

      /**
       * Returns the optional proxy child, or null by XMLBeans convention when isSetProxy is false.
       */
      Configuration.TestAgent.Proxy getProxy();

      /**
       * Tells whether a proxy child is present; use it to tell an absent proxy from one that is
       * present.
       */
      boolean isSetProxy();

      void setProxy(Configuration.TestAgent.Proxy proxy);

      /**
       * Creates an empty proxy child and returns it; its value and eval are written through the
       * returned object.
       */
      Configuration.TestAgent.Proxy addNewProxy();

      /**
       * Removes the proxy child, after which isSetProxy returns false.
       */
      void unsetProxy();

      /**
       * As with actors, returns the type element's value object rather than a schema type.
       */
      XmlAnySimpleType getType();

      void setType(XmlAnySimpleType type);

      XmlAnySimpleType addNewType();

      XmlAnySimpleType getApplication();

      void setApplication(XmlAnySimpleType application);

      XmlAnySimpleType addNewApplication();

      XmlAnySimpleType getVersion();

      void setVersion(XmlAnySimpleType version);

      XmlAnySimpleType addNewVersion();

      /** A factory class with static methods for creating instances
       of this type. */
      public static final class Factory {
        /**
         * Creates a standalone test agent with no profiles and no proxy; it has no role, host or
         * name child until addNew calls create them.
         */
        public static Configuration.TestAgent newInstance() {
          return (Configuration.TestAgent) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.type, null);
        }

        public static Configuration.TestAgent newInstance(XmlOptions options) {
          return (Configuration.TestAgent) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.type, options);
        }

        private Factory() {
        }
      }

      /**
       * One profile of a test agent: a message type child, a name child and a string id.
       */
      public interface Profile extends XmlObject {
        SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    Profile.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                .resolveHandle("profile82c3elemtype");

        /**
         * Returns the message type child, whose three parts are each optional.
         */
        Configuration.TestAgent.Profile.MessageType getMessageType();

        void setMessageType(Configuration.TestAgent.Profile.MessageType messageType);

        Configuration.TestAgent.Profile.MessageType addNewMessageType();

        Configuration.TestAgent.Profile.Name getName();

        void setName(Configuration.TestAgent.Profile.Name name);

        Configuration.TestAgent.Profile.Name addNewName();

        /**
         * Returns the profile id as a String; it has no isSet or unset pair, unlike the optional
         * parts of the message type.
         */
        String getId();

        XmlString xgetId();

        void setId(String id);

        void xsetId(XmlString id);

        /** A factory class with static methods for creating instances
         of this type. */
        public static final class Factory {
          public static Configuration.TestAgent.Profile newInstance() {
            return (Configuration.TestAgent.Profile) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Profile.type, null);
          }

          public static Configuration.TestAgent.Profile newInstance(XmlOptions options) {
            return (Configuration.TestAgent.Profile) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Profile.type, options);
          }

          private Factory() {
          }
        }

        /**
         * Profile name with application and facility parts; a distinct type from both the agent
         * name and the actor name despite the same shape.
         */
        public interface Name extends XmlObject {
          SchemaType type = (SchemaType)
              XmlBeans.typeSystemForClassLoader(
                      Name.class.getClassLoader(),
                      "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                  .resolveHandle("name88baelemtype");

          Configuration.TestAgent.Profile.Name.ApplicationName getApplicationName();

          void setApplicationName(Configuration.TestAgent.Profile.Name.ApplicationName applicationName);

          Configuration.TestAgent.Profile.Name.ApplicationName addNewApplicationName();

          Configuration.TestAgent.Profile.Name.FacilityName getFacilityName();

          void setFacilityName(Configuration.TestAgent.Profile.Name.FacilityName facilityName);

          Configuration.TestAgent.Profile.Name.FacilityName addNewFacilityName();

          /** A factory class with static methods for creating instances
           of this type. */
          public static final class Factory {
            public static Configuration.TestAgent.Profile.Name newInstance() {
              return (Configuration.TestAgent.Profile.Name) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Profile.Name.type, null);
            }

            public static Configuration.TestAgent.Profile.Name newInstance(XmlOptions options) {
              return (Configuration.TestAgent.Profile.Name) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Profile.Name.type, options);
            }

            private Factory() {
            }
          }

          /**
           * Facility part of a profile name: required nsId, optional uid and uidType.
           */
          public interface FacilityName extends XmlObject {
            SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(
                        FacilityName.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                    .resolveHandle("facilityname5480elemtype");

            String getNsId();

            XmlString xgetNsId();

            void setNsId(String nsId);

            void xsetNsId(XmlString nsId);

            String getUid();

            XmlString xgetUid();

            /**
             * Tells whether the optional uid is present; by XMLBeans convention getUid returns
             * null when it is not.
             */
            boolean isSetUid();

            void setUid(String uid);

            void xsetUid(XmlString uid);

            void unsetUid();

            String getUidType();

            XmlString xgetUidType();

            boolean isSetUidType();

            void setUidType(String uidType);

            void xsetUidType(XmlString uidType);

            void unsetUidType();

            /** A factory class with static methods for creating instances
             of this type. */
            public static final class Factory {
              public static Configuration.TestAgent.Profile.Name.FacilityName newInstance() {
                return (Configuration.TestAgent.Profile.Name.FacilityName) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Profile.Name.FacilityName.type, null);
              }

              public static Configuration.TestAgent.Profile.Name.FacilityName newInstance(XmlOptions options) {
                return (Configuration.TestAgent.Profile.Name.FacilityName) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Profile.Name.FacilityName.type, options);
              }

              private Factory() {
              }
            }
          }

          /**
           * Application part of a profile name, accessed the same way as its facility part but
           * under its own schema type.
           */
          public interface ApplicationName extends XmlObject {
            SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(
                        ApplicationName.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                    .resolveHandle("applicationname5fc3elemtype");

            String getNsId();

            XmlString xgetNsId();

            void setNsId(String nsId);

            void xsetNsId(XmlString nsId);

            String getUid();

            XmlString xgetUid();

            /**
             * Tells whether uid is present on this application name; unsetUid is the way to remove
             * it again.
             */
            boolean isSetUid();

            void setUid(String uid);

            void xsetUid(XmlString uid);

            void unsetUid();

            String getUidType();

            XmlString xgetUidType();

            boolean isSetUidType();

            void setUidType(String uidType);

            void xsetUidType(XmlString uidType);

            void unsetUidType();

            /** A factory class with static methods for creating instances
             of this type. */
            public static final class Factory {
              public static Configuration.TestAgent.Profile.Name.ApplicationName newInstance() {
                return (Configuration.TestAgent.Profile.Name.ApplicationName) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Profile.Name.ApplicationName.type, null);
              }

              public static Configuration.TestAgent.Profile.Name.ApplicationName newInstance(XmlOptions options) {
                return (Configuration.TestAgent.Profile.Name.ApplicationName) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Profile.Name.ApplicationName.type, options);
              }

              private Factory() {
              }
            }
          }
        }

        /**
         * Message type of a profile: message code, trigger event and message structure, each
         * optional with its own isSet and unset pair.
         */
        public interface MessageType extends XmlObject {
          SchemaType type = (SchemaType)
              XmlBeans.typeSystemForClassLoader(
                      MessageType.class.getClassLoader(),
                      "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                  .resolveHandle("messagetypeb340elemtype");

          String getMessageCode();

          XmlString xgetMessageCode();

          /**
           * Tells whether a message code is present; a message type may hold, for example, only a
           * trigger event, so check each part on its own.
           */
          boolean isSetMessageCode();

          void setMessageCode(String messageCode);

          void xsetMessageCode(XmlString messageCode);

          void unsetMessageCode();

          /**
           * Returns the trigger event, or null by XMLBeans convention when isSetTriggerEvent is
           * false.
           */
          String getTriggerEvent();

          XmlString xgetTriggerEvent();

          boolean isSetTriggerEvent();

          void setTriggerEvent(String triggerEvent);

          void xsetTriggerEvent(XmlString triggerEvent);

          void unsetTriggerEvent();

          /**
           * Returns the message structure, or null by XMLBeans convention when
           * isSetMessageStructure is false.
           */
          String getMessageStructure();

          XmlString xgetMessageStructure();

          boolean isSetMessageStructure();

          void setMessageStructure(String messageStructure);

          void xsetMessageStructure(XmlString messageStructure);

          /**
           * Removes only the message structure; the code and trigger event stay as they were.
           */
          void unsetMessageStructure();

          /** A factory class with static methods for creating instances
           of this type. */
          public static final class Factory {
            public static Configuration.TestAgent.Profile.MessageType newInstance() {
              return (Configuration.TestAgent.Profile.MessageType) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Profile.MessageType.type, null);
            }

            public static Configuration.TestAgent.Profile.MessageType newInstance(XmlOptions options) {
              return (Configuration.TestAgent.Profile.MessageType) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Profile.MessageType.type, options);
            }

            private Factory() {
            }
          }
        }
      }

      /**
       * Proxy setting of a test agent: a boolean value with no isSet or unset pair, and an
       * optional boolean eval.
       */
      public interface Proxy extends XmlObject {
        SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    Proxy.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                .resolveHandle("proxya608elemtype");

        /**
         * Returns the value as a Java boolean; in XML Schema the boolean text may be true, false,
         * 1 or 0, with 1 read as true and 0 as false.
         */
        boolean getValue();

        XmlBoolean xgetValue();

        void setValue(boolean value);

        void xsetValue(XmlBoolean value);

        /**
         * Returns eval as a plain boolean with no null, so whether eval is present can be known
         * only through isSetEval.
         */
        boolean getEval();

        XmlBoolean xgetEval();

        boolean isSetEval();

        /**
         * Writes eval, making it present so isSetEval then returns true.
         */
        void setEval(boolean eval);

        void xsetEval(XmlBoolean eval);

        /**
         * Removes eval, after which isSetEval returns false.
         */
        void unsetEval();

        /** A factory class with static methods for creating instances
         of this type. */
        public static final class Factory {
          public static Configuration.TestAgent.Proxy newInstance() {
            return (Configuration.TestAgent.Proxy) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Proxy.type, null);
          }

          public static Configuration.TestAgent.Proxy newInstance(XmlOptions options) {
            return (Configuration.TestAgent.Proxy) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Proxy.type, options);
          }

          private Factory() {
          }
        }
      }

      /**
       * Name of a test agent, with application and facility parts typed apart from the actor and
       * profile name parts.
       */
      public interface Name extends XmlObject {
        SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    Name.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                .resolveHandle("namec6f5elemtype");

        Configuration.TestAgent.Name.ApplicationName getApplicationName();

        void setApplicationName(Configuration.TestAgent.Name.ApplicationName applicationName);

        Configuration.TestAgent.Name.ApplicationName addNewApplicationName();

        Configuration.TestAgent.Name.FacilityName getFacilityName();

        void setFacilityName(Configuration.TestAgent.Name.FacilityName facilityName);

        Configuration.TestAgent.Name.FacilityName addNewFacilityName();

        /** A factory class with static methods for creating instances
         of this type. */
        public static final class Factory {
          public static Configuration.TestAgent.Name newInstance() {
            return (Configuration.TestAgent.Name) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Name.type, null);
          }

          public static Configuration.TestAgent.Name newInstance(XmlOptions options) {
            return (Configuration.TestAgent.Name) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Name.type, options);
          }

          private Factory() {
          }
        }

        /**
         * Facility part of a test agent's name: required nsId, optional uid and uidType.
         */
        public interface FacilityName extends XmlObject {
          SchemaType type = (SchemaType)
              XmlBeans.typeSystemForClassLoader(
                      FacilityName.class.getClassLoader(),
                      "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                  .resolveHandle("facilityname723belemtype");

          String getNsId();

          XmlString xgetNsId();

          void setNsId(String nsId);

          void xsetNsId(XmlString nsId);

          String getUid();

          XmlString xgetUid();

          /**
           * Tells whether the optional uid is present before reading it.
           */
          boolean isSetUid();

          void setUid(String uid);

          void xsetUid(XmlString uid);

          void unsetUid();

          String getUidType();

          XmlString xgetUidType();

          boolean isSetUidType();

          void setUidType(String uidType);

          void xsetUidType(XmlString uidType);

          void unsetUidType();

          /** A factory class with static methods for creating instances
           of this type. */
          public static final class Factory {
            public static Configuration.TestAgent.Name.FacilityName newInstance() {
              return (Configuration.TestAgent.Name.FacilityName) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Name.FacilityName.type, null);
            }

            public static Configuration.TestAgent.Name.FacilityName newInstance(XmlOptions options) {
              return (Configuration.TestAgent.Name.FacilityName) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Name.FacilityName.type, options);
            }

            private Factory() {
            }
          }
        }

        /**
         * Application part of a test agent's name, with the same accessor pattern under its own
         * schema type.
         */
        public interface ApplicationName extends XmlObject {
          SchemaType type = (SchemaType)
              XmlBeans.typeSystemForClassLoader(
                      ApplicationName.class.getClassLoader(),
                      "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                  .resolveHandle("applicationname253eelemtype");

          String getNsId();

          XmlString xgetNsId();

          void setNsId(String nsId);

          void xsetNsId(XmlString nsId);

          String getUid();

          XmlString xgetUid();

          boolean isSetUid();

          void setUid(String uid);

          void xsetUid(XmlString uid);

          void unsetUid();

          String getUidType();

          XmlString xgetUidType();

          /**
           * Tells whether the optional uidType is present; it is independent of uid.
           */
          boolean isSetUidType();

          void setUidType(String uidType);

          void xsetUidType(XmlString uidType);

          void unsetUidType();

          /** A factory class with static methods for creating instances
           of this type. */
          public static final class Factory {
            public static Configuration.TestAgent.Name.ApplicationName newInstance() {
              return (Configuration.TestAgent.Name.ApplicationName) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Name.ApplicationName.type, null);
            }

            public static Configuration.TestAgent.Name.ApplicationName newInstance(XmlOptions options) {
              return (Configuration.TestAgent.Name.ApplicationName) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Name.ApplicationName.type, options);
            }

            private Factory() {
            }
          }
        }
      }

      /**
       * Network endpoint of a test agent, typed apart from the actor host, so one is never
       * accepted where the other is expected.
       */
      public interface Host extends XmlObject {
        SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    Host.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                .resolveHandle("hostca92elemtype");

        String getIp();

        XmlString xgetIp();

        void setIp(String ip);

        void xsetIp(XmlString ip);

        /**
         * Returns the port as a Java int within the xs:int range; xgetPort gives the typed XmlInt
         * view.
         */
        int getPort();

        XmlInt xgetPort();

        void setPort(int port);

        void xsetPort(XmlInt port);

        /** A factory class with static methods for creating instances
         of this type. */
        public static final class Factory {
          public static Configuration.TestAgent.Host newInstance() {
            return (Configuration.TestAgent.Host) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Host.type, null);
          }

          public static Configuration.TestAgent.Host newInstance(XmlOptions options) {
            return (Configuration.TestAgent.Host) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Host.type, options);
          }

          private Factory() {
          }
        }
      }

      /**
       * Role of a test agent, a single string value typed apart from the actor role.
       */
      public interface Role extends XmlObject {
        SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    Role.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED")
                .resolveHandle("roled860elemtype");

        /**
         * Returns the role text as a plain String; xgetValue returns the typed XmlString view.
         */
        String getValue();

        XmlString xgetValue();

        void setValue(String value);

        void xsetValue(XmlString value);

        /** A factory class with static methods for creating instances
         of this type. */
        public static final class Factory {
          public static Configuration.TestAgent.Role newInstance() {
            return (Configuration.TestAgent.Role) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Role.type, null);
          }

          public static Configuration.TestAgent.Role newInstance(XmlOptions options) {
            return (Configuration.TestAgent.Role) XmlBeans.getContextTypeLoader().newInstance(Configuration.TestAgent.Role.type, options);
          }

          /**
           * Private so this Factory is never instantiated.
           */
          private Factory() {
          }
        }
      }
    }
  }
}
