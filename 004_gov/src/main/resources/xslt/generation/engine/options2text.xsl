<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns the options file of gov.nist.hl7.generation.engine.MessageGenerator into the lines that
     XMLOptionsReader reads: one "name value" line per Option of the session, the line
     %EofProperties%, then for each Message (a group of messages with its own options) its
     "name value" lines and the line %EofMessage%.
     <MessageMakerOptions>
       <Option Name="msgCount" Value="4"/> ...
       <Message><Option Name="validity" Value="INVALID"/> ...</Message>
     </MessageMakerOptions> -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>

  <xsl:template match="/MessageMakerOptions">
    <xsl:apply-templates select="Option"/>
    <xsl:text>%EofProperties%&#10;</xsl:text>
    <xsl:for-each select="Message">
      <xsl:apply-templates select="Option"/>
      <xsl:text>%EofMessage%&#10;</xsl:text>
    </xsl:for-each>
  </xsl:template>

  <xsl:template match="Option">
    <xsl:value-of select="concat(@Name, ' ', @Value, '&#10;')"/>
  </xsl:template>
</xsl:stylesheet>
