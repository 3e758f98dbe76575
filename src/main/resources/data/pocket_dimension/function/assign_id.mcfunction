# Gives the player the next free pocket id score once; a player who has one keeps it.
scoreboard objectives add pocket_id dummy
execute unless score @s pocket_id matches 1.. run scoreboard players add #next pocket_id 1
execute unless score @s pocket_id matches 1.. run scoreboard players operation @s pocket_id = #next pocket_id
