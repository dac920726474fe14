/*
 * Gives access to a robot and to its runtime values, grouped into boolean, number and string
 * variable arrays.
 */
package eu.drarilin.blockncode.mod.common.entities.robot;

import eu.drarilin.blockncode.backend.variable.bool.BooleanVariable;
import eu.drarilin.blockncode.backend.variable.number.NumberVariable;
import eu.drarilin.blockncode.backend.variable.string.StringVariable;

public interface RuntimeDataProvider {

    RobotEntity getRobot();

    BooleanVariable[] getBoolean();

    NumberVariable[] getNumber();

    StringVariable[] getString();
}
